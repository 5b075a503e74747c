/*
 * Covers listing the user's orders and querying the state of one order. Both build RequestParams
 * from the UserSession credentials, AppId and their own fields, encode it into a single string and
 * call an ApiService2 endpoint, delivering the result to the caller's ResultCallback on the
 * Android main thread after running on the io scheduler.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.httpbean.MyOrderNewBean;
import com.zalronix.jinjishi.httpbean.ZYGetOrderState;
import com.zalronix.jinjishi.contract.OrderContract;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderRequest implements OrderContract.Callback {
    /**
     * The list request always sends state as the number 0; callers cannot choose another state
     * here.
     */
    @Override
    public void getOrderList 	(ResultCallback<MyOrderNewBean > resultCallback) {
        RequestParams param = new RequestParams();
        param.put("UserGroupId", UserSession.getUserGroupId());
        param.put("UserAuthKey", UserSession.getUserAuthKey());
        param.put("AppId", 15);
        param.put("state", 0);
        String sign = param.encode(param);
        ApiClient2.getInstance("https://backend.service.example/api/").create(ApiService2.class)
                .getOrderList("Order.OrderInfo.GetOrderList", "2",
                        String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<MyOrderNewBean>(resultCallback));
    }

    /**
     * The state argument is sent under the key YouHuiJuanId, not State, with version "3" of
     * GetOrderState, while orderId goes under OrderId.
     */
    @Override
    public void getOrderState(String orderId, String state, ResultCallback<ZYGetOrderState> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("OrderId", orderId);
        params.put("YouHuiJuanId", state);
        params.put("AppId", 15);
        // Taken after all five puts, so the encoded string reflects every value above.
        String sign = params.encode(params);
        ApiClient2.getInstance("https://backend.service.example/api/")
                .create(ApiService2.class)
                .getOrderState("JingJiShiApi.UserInfoApiV2.GetOrderState", "3",
                        String.valueOf(System.currentTimeMillis()),sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(resultCallback));
    }
}
