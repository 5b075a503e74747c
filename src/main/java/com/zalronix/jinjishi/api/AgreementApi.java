/*
 * Fetches the user's agreement data from the remote API in two variants that differ only in the
 * server method name. Each call reads the group id and auth key from UserSession at call time and
 * encodes them with AppId 15 into one req string. It sends req with the string "2" and a fresh
 * millisecond timestamp. The AgreementBean result reaches the caller's BeanCallback through a
 * CallbackObserver.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.httpbean.AgreementBean;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.BeanCallback;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ApiService;
import com.zalronix.jinjishi.network.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AgreementApi {
    /**
     * Queries Common.Users.GetIsAgreeApp and returns at once; the result arrives later through the
     * callback.
     */
    public void getAgreeStatus(BeanCallback<AgreementBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 15);
        String req = params.encode(params);
        // subscribeOn places the network work on the io scheduler even though it is written after
        // observeOn, while observeOn moves the delivered result onto the Android main thread.
        ApiClient2.getInstance("https://api.example/api/").create(ApiService.class)
                .getAgreement("Common.Users.GetIsAgreeApp", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<AgreementBean>(callback));
    }

    //获取协议
    public void getAgreement(final BeanCallback<AgreementBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 15);
        String req = params.encode(params);
        // Builds the same request as getAgreeStatus with the method Common.Users.AgreementApp, so
        // both calls share the AgreementBean result type.
        ApiClient2.getInstance("https://api.example/api/").create(ApiService.class)
                .getAgreement("Common.Users.AgreementApp", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<AgreementBean>(callback));
    }
}
