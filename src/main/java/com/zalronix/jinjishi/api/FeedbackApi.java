/*
 * Submits free-text feedback for the current session through AddYiJianFanKui. The content is
 * placed in the params unmodified, alongside the session credentials, a fixed SourceId and the app
 * id. The encoded req is sent with version "2" and a fresh millisecond timestamp on the io
 * scheduler, and the callback runs on the main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.FeedbackContract;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.ZYAddFeedBack;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FeedbackApi implements FeedbackContract.FeedbackService {
    @Override
    public void submitFeedback(String content, ResultCallback<ZYAddFeedBack> callback) {
        RequestParams parms = new RequestParams();
        parms.put("UserGroupId", UserSession.getUserGroupId());
        parms.put("UserAuthKey", UserSession.getUserAuthKey());
        // No length or emptiness check is made here, so an empty or very long string is sent as it
        // is.
        parms.put("ContentYiJian", content);
        parms.put("SourceId", "9");
        parms.put("AppId", 15);
        String req = parms.encode(parms);
        ApiClient2.getInstance("https://service.example/api/")
                .create(ApiService2.class)
                .addFeedback("JingJiShiApi.UserInfoApiV2.AddYiJianFanKui", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver(callback));
    }
}
