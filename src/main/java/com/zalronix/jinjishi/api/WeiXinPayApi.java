/*
 * Requests payment parameters for one order from GetWeiXinParam. The order id, session
 * credentials, app id and a TimeStamp are all encoded into req. The service call takes only the
 * method name, version "2" and that string, with no separate timestamp argument. The request runs
 * on the io scheduler, and the ZYWeiXinPayParms result reaches the callback on the main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.WeiXinPayContract;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.ZYWeiXinPayParms;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WeiXinPayApi implements WeiXinPayContract.WeiXinPayService {
    @Override
    public void getWeiXinPayParams(String orderId, ResultCallback<ZYWeiXinPayParms> callback) {
        RequestParams parms = new RequestParams();
        parms.put("UserAuthKey", UserSession.getUserAuthKey());
        parms.put("UserGroupId", UserSession.getUserGroupId());
        parms.put("OrderId", orderId);
        parms.put("AppId", 15);
        // As in PasswordApi, the time goes inside the params because this service call has no
        // timestamp argument of its own.
        parms.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        String req = parms.encode(parms);
        ApiClient2.getInstance("https://service.example/api/")
                .create(ApiService2.class)
                .getWeiXinParam("JingJiShiApi.UserInfoApiV2.GetWeiXinParam", "2", req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver(callback));
    }
}
