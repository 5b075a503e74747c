/*
 * Handles two ways of signing in: with a user name and password, or with an open type and open id.
 * Both methods put the login fields, device id, login type and AppId into RequestParams, encode
 * them into one string and send it through ApiService2, the password path with version "1" and the
 * third-party path with version "2". Neither reads UserSession.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.httpbean.ZYLoginBean;
import com.zalronix.jinjishi.httpbean.ZYSFLogin;
import com.zalronix.jinjishi.contract.LoginContract;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginRequest implements LoginContract.Callback{
    /**
     * Unlike the other requests, the timestamp is also put inside the encoded parameters as
     * TimeStamp; it and the separate timestamp argument come from two clock readings, so they can
     * differ by a few milliseconds.
     */
    @Override
    public void login(String userName, String userPwd, String deviceId, String logTypeId, ResultCallback<ZYLoginBean> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserName", userName);
        params.put("Password", userPwd);
        params.put("Modal", deviceId);
        params.put("LoginTypeId", logTypeId);
        params.put("AppId", 15);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        String sign = params.encode(params);
        ApiClient2.getInstance("https://backend.service.example/api/")
                .create(ApiService2.class)
                .login("Android.WangXiaoV2.Login", "1",
                        String.valueOf(System.currentTimeMillis()),sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(resultCallback));
    }

    /**
     * No TimeStamp is put into the parameters here, unlike login, and the operation comes from the
     * ShiProductV2 group.
     */
    @Override
    public void loginThirdParty(String openType, String openId, String deviceId, String logTypeId, ResultCallback<ZYSFLogin> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("OpenType", openType);
        params.put("OpenId", openId);
        params.put("Modal", deviceId);
        params.put("LoginTypeId", logTypeId);
        params.put("AppId", 15);
        // The encoded string covers the five values put above.
        String sign = params.encode(params);
        ApiClient2.getInstance("https://backend.service.example/api/")
                .create(ApiService2.class)
                .thirdPartyLogin("JingJiShiApi.ShiProductV2.DiSanFang", "2",
                        String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(resultCallback));
    }
}
