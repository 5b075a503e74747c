/*
 * Reads the user's message count from MessAgeCount, sending only the session credentials and the
 * app id. The encoded req is sent with method version "3", not the "2" used by most other calls
 * here, along with a millisecond timestamp. The response is delivered to the BeanCallback on the
 * main thread after the request runs on the io scheduler.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.MsgCountBean;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.BeanCallback;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 消息数量的接口
 */
public class MsgCountApi {

    public void loadMsgCount(BeanCallback<MsgCountBean> callback){
        RequestParams parms = new RequestParams();
        parms.put("UserGroupId", UserSession.getUserGroupId());
        parms.put("UserAuthKey", UserSession.getUserAuthKey());
        parms.put("AppId",15);
        String req = parms.encode(parms);
        ApiClient2.getInstance("https://service.example/api/")
                .create(ApiService2.class)
                .getMessageCount("JingJiShiApi.ProductV2.MessAgeCount", "3", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver(callback));
    }
}
