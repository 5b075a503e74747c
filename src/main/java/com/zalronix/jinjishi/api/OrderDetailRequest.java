/*
 * Provides two order lookups: the details of one order and the details of a refund on a sub-order.
 * Each puts the session credentials, the order identifiers and AppId into RequestParams, encodes
 * them into one string and sends it through its own ApiService2 endpoint, passing the bean to the
 * caller's ResultCallback on the Android main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.httpbean.OrderRefusedBean;
import com.zalronix.jinjishi.httpbean.ZYOrderDetails;
import com.zalronix.jinjishi.contract.OrderDetailContract;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderDetailRequest implements OrderDetailContract.Callback {

    /**
     * orderId and state are sent under OrderId and State, with the operation GetOrderXiangQIng and
     * version "2".
     */
    @Override
    public void getOrderDetails(String orderId, String state, ResultCallback<ZYOrderDetails> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("OrderId", orderId);
        params.put("State",state);
        params.put("AppId", 15);
        String sign = params.encode(params);
        ApiClient2.getInstance("https://backend.service.example/api/").create(ApiService2.class)
                .getOrderDetails("JingJiShiApi.UserInfoApiV2.GetOrderXiangQIng",
                        "2",
                        String.valueOf(System.currentTimeMillis()),sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<ZYOrderDetails>(resultCallback));
    }

    /**
     * Its keys are lower-case orderId and subOrderId, unlike the capitalised keys of
     * getOrderDetails, and the call goes to Order.OrderInfo.GetRefundSingle with version "3".
     */
    @Override
    public void getRefundDetails(String orderId, String subOrderId, ResultCallback<OrderRefusedBean> resultCallback) {
        RequestParams param = new RequestParams();
        param.put("UserGroupId", UserSession.getUserGroupId());
        param.put("UserAuthKey", UserSession.getUserAuthKey());
        param.put("orderId", orderId);
        param.put("subOrderId", subOrderId);
        param.put("AppId", 15);
        // All five values are in the string computed here; anything put later would not be sent.
        String sign = param.encode(param);
        ApiClient2.getInstance("https://backend.service.example/api/")
                .create(ApiService2.class).getRefundSingle("Order.OrderInfo.GetRefundSingle", "3",
                String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<OrderRefusedBean>(resultCallback));
    }
}
