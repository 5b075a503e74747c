/*
 * Requests home page data and passes the ZYHomePage reply to the callback on the main thread,
 * after running the call on an io thread. No UserSession value is put into the params. The Context
 * argument is not used by this method.
 */
package com.zalronix.jinjishi.api;

import android.content.Context;

import com.zalronix.jinjishi.contract.home.HomeModel;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.httpbean.ZYHomePage;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomePageApi implements HomeModel {
    @Override
    public void getHomePage(Context context, ResultCallback<ZYHomePage> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("", "");
        params.put("AppId", 15);
        // The sign is built from the two entries above, and it is the only request data besides
        // the method name, the fixed "2" and the timestamp.
        String sign = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .getHomePage("JingJiShiApi.TiKuV2.GetDefaultGuangGao", "2", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CallbackObserver<>(resultCallback));
    }
}
