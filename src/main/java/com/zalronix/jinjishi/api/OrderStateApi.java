/*
 * Queries the state of one order. The request sends the order id and the YouHuiJuanID value along
 * with the session credentials and the app id, all encoded into a sign string. The call passes "3"
 * as its second argument, where most requests in this package pass "2". It runs on an io thread
 * and delivers a ZYGetOrderState on the main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.order.OrderStateModel;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.ZYGetOrderState;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderStateApi implements OrderStateModel {
    @Override
    public void getOrderState(String OrderID,String YouHuiJuanID, ResultCallback<ZYGetOrderState> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        // The keys are spelled "OrderId" and "YouHuiJuanId", not in the casing of the argument
        // names; both ids are sent as given.
        params.put("OrderId", OrderID);
        params.put("YouHuiJuanId", YouHuiJuanID);
        params.put("AppId", 15);
        String sign = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .getOrderState("JingJiShiApi.UserInfoApiV2.GetOrderState", "3", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CallbackObserver<>
                (resultCallback));
    }
}
