/*
 * Fetches payment data for an order in two forms: through the GetWeiXinPay operation and through
 * the Order.OrderInfo GetAppPay operation. Each method puts the session credentials, AppId and an
 * order identifier into RequestParams, encodes them into one string and sends it through
 * ApiService2, with the response delivered to the caller's ResultCallback on the Android main
 * thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.httpbean.OrderPayInfoNew;
import com.zalronix.jinjishi.httpbean.ZYOrderPayWxInfo;
import com.zalronix.jinjishi.contract.PayContract;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PayRequest implements PayContract.Callback {

    /**
     * oId goes under OrderId and the call uses the Common.AppPay group with version "1", unlike
     * the Order.OrderInfo call below.
     */
    @Override
    public void getWxPayInfo(String oId, ResultCallback<ZYOrderPayWxInfo> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("AppId", 15);
        params.put("OrderId", oId);
        String sign = params.encode(params);
        ApiClient2.getInstance("https://backend.service.example/api/")
                .create(ApiService2.class)
                .getWeiXinPay("Common.AppPay.GetWeiXinPay",
                        "1",
                        String.valueOf(System.currentTimeMillis()),sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(resultCallback));
    }

    /**
     * oId is sent under paymentTradeRecordId rather than OrderId, and the int aliPay under
     * aggregatePay; the caller decides its value, as nothing here checks it.
     */
    @Override
    public void getAppPayInfo(String oId, int aliPay, ResultCallback<OrderPayInfoNew> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("AppId", 15);
        params.put("paymentTradeRecordId", oId);
        params.put("aggregatePay", aliPay);
        // Every value must be put before this line, because only this string reaches getAppPay.
        String sign = params.encode(params);
        ApiClient2.getInstance("https://backend.service.example/api/")
                .create(ApiService2.class).getAppPay("Order.OrderInfo.GetAppPay",
                "2",
                String.valueOf(System.currentTimeMillis()),sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(resultCallback));
    }
}
