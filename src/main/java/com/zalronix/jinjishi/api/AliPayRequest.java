/*
 * Asks the backend for the Alipay payment data of one order: session credentials and order fields
 * are gathered into RequestParams, encoded into one string and sent through ApiService2, with the
 * answer delivered later to the caller's ResultCallback.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.httpbean.ZYOrderPayAliInfo;
import com.zalronix.jinjishi.contract.AliPayContract;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AliPayRequest implements AliPayContract.Callback {
    /**
     * Session values are read at call time, while oId and jian go through unchanged.
     */
    @Override
    public void getAliPayInfo(String oId, String jian, ResultCallback<ZYOrderPayAliInfo> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("OrderId", oId);
        params.put("Jian", jian);
        params.put("AppId", 15);
        // Every put must come before this call, because the encoded string is fixed here and is
        // the only request data passed on.
        String sign = params.encode(params);
        // The call runs on the io scheduler and the result comes back on the Android main thread.
        ApiClient2.getInstance("https://backend.service.example/api/")
                .create(ApiService2.class)
                .getAliPayKey("JingJiShiApi.UserInfoApiV2.GetAliPayKeyString",
                        "2",
                        String.valueOf(System.currentTimeMillis()),sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(resultCallback));
    }
}
