/*
 * Both calls take the order id first. The detail call adds a state string and answers with
 * ZYOrderDetails; the refund call adds a sub-order id and answers with OrderRefusedBean.
 */
package com.zalronix.jinjishi.contract;

import com.zalronix.jinjishi.httpbean.OrderRefusedBean;
import com.zalronix.jinjishi.httpbean.ZYOrderDetails;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * The calls of one order's detail (OrderDetailRequest).
 */
public interface OrderDetailContract {

    interface Callback {
        void getOrderDetails(String orderId, String state, ResultCallback<ZYOrderDetails> resultCallback);

        void getRefundDetails(String orderId, String subOrderId, ResultCallback<OrderRefusedBean> resultCallback);
    }
}
