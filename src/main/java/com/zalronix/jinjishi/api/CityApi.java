/*
 * Loads city data for the current user. The session group id, the auth key and the app id are
 * encoded into a sign string, which is sent with the remote method name and a millisecond
 * timestamp. The request is subscribed on an io thread, and its ZYGetCity reply is observed on the
 * main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.CityContract.CityModel;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.ZYGetCity;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CityApi implements CityModel {
    @Override
    public void getCityData(ResultCallback<ZYGetCity> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 15);

        String sign = params.encode(params);
        // The timestamp is read at call time, so two calls with identical params still send
        // different timestamp strings.
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .getCityData("JingJiShiApi.UserInfoApiV2.GetCityData", "2", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CallbackObserver<>(resultCallback));
    }
}
