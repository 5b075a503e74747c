/*
 * Each of the three methods builds a fresh RequestParams, folds it into one signed string with
 * encode, and sends that string with an API method name, "2" and the current time in milliseconds
 * through an ApiService2 from ApiClient2. The request runs on the io scheduler, and a
 * CallbackObserver hands its reply to the caller's ResultCallback on the main thread, so every
 * method returns at once and the result arrives later. Only cancelAccount reads UserSession.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.httpbean.ZYLoginBean;
import com.zalronix.jinjishi.httpbean.ZYZhaoHuiPassword;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;
import com.zalronix.jinjishi.network.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Calls of the SMS login screen and of account cancelling: the SMS code (Type 3 login, 7 cancel;
 * the reply's Isyx "0" marks a phone with no account), the login by phone and code, and the
 * cancelling of the signed-in account.
 */
public class QuickLoginApi {

    public void getVerifyCode(int type, String mobile, ResultCallback<ZYZhaoHuiPassword> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("Mobile", mobile);
        params.put("Type", String.valueOf(type));
        params.put("AppId", 15);
        // The request fields reach the server only inside sign, so every put must come before
        // encode; a field put after this line would not be sent.
        String sign = params.encode(params);
        ApiClient2.getInstance("https://backend.service.example/api/").create(ApiService2.class)
                .getSmsCode("JingJiShiApi.ProductV2.GetJiaoYanMa", "2", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CallbackObserver<>(resultCallback));
    }

    /**
     * interestId goes out as LickClassId and channelId as QuDaoBao, and the reply is a ZYLoginBean
     * rather than the ZYZhaoHuiPassword of the other two calls.
     */
    public void login(String mobile, String code, String modal, String interestId, String channelId,
                      ResultCallback<ZYLoginBean> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("Mobile", mobile);
        params.put("JiaoYanMa", code);
        params.put("Modal", modal);
        params.put("LickClassId", interestId);
        params.put("QuDaoBao", channelId);
        params.put("AppId", 15);
        String sign = params.encode(params);
        ApiClient2.getInstance("https://backend.service.example/api/").create(ApiService2.class)
                .quickLogin("JingJiShiApi.UserInfoApiV2.QuickLogin", "2", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CallbackObserver<>(resultCallback));
    }

    /**
     * The code comes before the mobile here, the reverse of login, so swapped arguments still
     * compile but send the wrong fields. The group id and auth key are read from UserSession when
     * the call is made, not when the object is built.
     */
    public void cancelAccount(String code, String mobile, ResultCallback<ZYZhaoHuiPassword> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("Mobile", mobile);
        params.put("JiaoYanMa", code);
        params.put("AppId", 15);
        String sign = params.encode(params);
        ApiClient2.getInstance("https://backend.service.example/api/").create(ApiService2.class)
                .cancelAccount("JingJiShiApi.UserInfoApiV2.CancelAccount", "2", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CallbackObserver<>(resultCallback));
    }
}
