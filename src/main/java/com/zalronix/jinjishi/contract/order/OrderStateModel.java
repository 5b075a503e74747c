/*
 * A single asynchronous call: the order id and youHuiJuanId go in, and a ZYGetOrderState comes
 * back through the ResultCallback.
 */
package com.zalronix.jinjishi.contract.order;

import com.zalronix.jinjishi.httpbean.ZYGetOrderState;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * The order-state call (OrderStateApi).
 */
public interface OrderStateModel {

    void getOrderState(String orderId, String youHuiJuanId, ResultCallback<ZYGetOrderState> resultCallback);
}
