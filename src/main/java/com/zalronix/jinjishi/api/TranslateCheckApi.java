/*
 * Asks the server, through the IsChaKan method, about the given XiaoXiId and returns a
 * ZYIsTranslate. The session group id, the auth key, the XiaoXiId and the app id are encoded into
 * one sign string. That string is sent with the current time. The call runs on an io thread, and
 * the callback receives the reply on the main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.translate.TranslateService;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.ZYIsTranslate;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TranslateCheckApi implements TranslateService {
    @Override
    public void checkTranslate(String XiaoXiId, ResultCallback<ZYIsTranslate> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        // XiaoXiId is passed as given, with no check here, so an empty or null id still produces a
        // request.
        params.put("XiaoXiId", XiaoXiId);
        params.put("AppId", 15);
        String sign = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .isChaKan("JingJiShiApi.UserInfoApiV2.IsChaKan", "2", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CallbackObserver<>(resultCallback));
    }
}
