/*
 * Both sign-in calls send the UserSession group id and auth key, read at call time, as one signed
 * string from RequestParams.encode, together with the current time in milliseconds. They differ
 * only in the API method and the reply type. Each runs on the io scheduler and answers on the main
 * thread through CallbackObserver.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.httpbean.signinvite.ZYIsSignIn;
import com.zalronix.jinjishi.httpbean.signinvite.ZYUseSignIn;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.sign.SignContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The daily sign-in: whether the user has signed in today, and today's sign-in.
 */
public class SignApi implements SignContract.SignService {

    @Override
    public void checkSignIn(ResultCallback<ZYIsSignIn> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 15);
        // encode must see all three fields; anything put after this line would not be in the
        // request.
        String sign = params.encode(params);
        // The base URL given to ApiClient2.getInstance here is not the one QuickLoginApi uses, so
        // these calls go to a different host.
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .isSignIn("JingJiShiApi.UserInfoApiV2.IsSignIn", "2", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CallbackObserver<>(resultCallback));
    }

    @Override
    public void signIn(ResultCallback<ZYUseSignIn> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 15);
        String sign = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .useSignIn("JingJiShiApi.UserInfoApiV2.UseSignIn", "2", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CallbackObserver<>(resultCallback));
    }
}
