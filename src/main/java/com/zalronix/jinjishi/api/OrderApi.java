/*
 * Drives the order flow for the session's user: creating an order from a package id, coupon id and
 * gold amount; inserting an order with a cash amount; and linking an order id to a table id for ad
 * tracking. Each method signs its own RequestParams and calls a separate ApiService2 endpoint on
 * an IO thread. Results are delivered on the main thread. The methods share no state, so any order
 * in which they must be called is kept by the caller.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.OrderContract;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.CreateOrderId;
import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.IsCreateOrderBean;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderApi implements OrderContract.OrderService{

    @Override
    public void createOrder(String packageId, String youHuiQuanId, int gold,ResultCallback<CreateOrderId> callback) {
        // CreateOrderId is the result type, which suggests the caller reads an order id from it
        // for later steps such as trackAdOrder.
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("PackageId", packageId);
        params.put("AppId", 15);
        // The coupon id is sent whatever its value; a null or empty coupon string is not filtered
        // out here.
        params.put("YouHuiQuanId", youHuiQuanId);
        params.put("Gold", gold);
        // The AppId goes in between the other keys here. Only encode sees the map, so where a key
        // is put matters only as far as encode's own handling of it.
        String signature =  params.encode(params);
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .createOrderInfo("JingJiShiApi.KeChengV2.CreateOrderInfo", "2",
                        String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }

    @Override
    public void insertOrder(String packageId, String cash, int gold, ResultCallback<IsCreateOrderBean> callback) {
        // This request uses remote method Common.KeCheng.InsertOrder_New with version "1", not the
        // JingJiShiApi names used by createOrder.
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("PackageId", packageId);
        params.put("Cash", cash);
        // The same cash string is stored under both Cash and OriginalCash, so the two always match
        // in this request.
        params.put("OriginalCash", cash);
        // The gold argument is sent under the key ZeroOrderFlag, not Gold, so whatever int the
        // caller passes becomes that flag's value.
        params.put("ZeroOrderFlag", gold);
        params.put("AppId", 15);
        String signature = params.encode(params);

        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .insertOrder("Common.KeCheng.InsertOrder_New", "1",
                        String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }

    @Override
    public void trackAdOrder(String tableId, String orderId, ResultCallback<EmptyBean> callback) {
        // The table id and order id are both passed through as strings without checks and are tied
        // together only in the encoded string.
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("TableId", tableId);
        params.put("OrderId", orderId);
        params.put("AppId", 15);
        String signature = params.encode(params);

        // The result type is EmptyBean, so the callback learns only whether the tracking call
        // succeeded.
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .trackAdOrder("Common.APP.AdOrderTrack", "1",
                        String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }
}
