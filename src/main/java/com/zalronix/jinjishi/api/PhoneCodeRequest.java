/*
 * Requests an SMS verification code for a phone number. Both methods build identical RequestParams
 * from the mobile number, the code type and AppId, encode them into one string and call
 * ApiService2's getVerifyCode with GetJiaoYanMa, so either one produces the same request for the
 * same mobile and type.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.httpbean.ZYPhoneCodeBean;
import com.zalronix.jinjishi.contract.LoginView;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PhoneCodeRequest implements LoginView.Callback, LoginView.SmsCallback {
    /**
     * Builds the request from mobile and type alone, so two calls with the same pair send the same
     * parameters.
     */
    @Override
    public void sendSmsCode(String uId, String logTypeId, String mobile, String type, ResultCallback<ZYPhoneCodeBean> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("Mobile", mobile);
        params.put("Type", type);
        params.put("AppId", 15);
        // No UserSession values are put, so the encoded string holds exactly three entries.
        String sign = params.encode(params);
        ApiClient2.getInstance("https://backend.service.example/api/")
                .create(ApiService2.class)
                .getVerifyCode("JingJiShiApi.ProductV2.GetJiaoYanMa",
                        "2",
                        String.valueOf(System.currentTimeMillis()),sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(resultCallback));
    }

    /**
     * The result arrives on the Android main thread once the io-scheduled call finishes, through
     * the CallbackObserver wrapping resultCallback.
     */
    @Override
    public void sendSmsCodeByType(String mobile, String type, ResultCallback<ZYPhoneCodeBean> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("Mobile", mobile);
        params.put("Type", type);
        params.put("AppId", 15);
        String sign = params.encode(params);
        ApiClient2.getInstance("https://backend.service.example/api/")
                .create(ApiService2.class)
                .getVerifyCode("JingJiShiApi.ProductV2.GetJiaoYanMa",
                        "2",
                        String.valueOf(System.currentTimeMillis()),sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(resultCallback));
    }
}
