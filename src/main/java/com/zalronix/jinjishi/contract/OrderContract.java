/*
 * Three interfaces: OrderView receives only the result list of a MyOrderNewBean, Callback fetches
 * the list and one order's state, and OrderService makes the creation calls. Every call answers
 * through a ResultCallback.
 */
package com.zalronix.jinjishi.contract;

import com.zalronix.jinjishi.httpbean.CreateOrderId;
import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.IsCreateOrderBean;
import com.zalronix.jinjishi.httpbean.MyOrderNewBean;
import com.zalronix.jinjishi.httpbean.ZYGetOrderState;
import com.zalronix.jinjishi.network.BaseView;
import com.zalronix.jinjishi.network.ResultCallback;

import java.util.List;

/**
 * Orders: the order list page (MyOrderFragment), the order list and state calls (OrderRequest) and
 * the order creation calls (OrderApi).
 */
public interface OrderContract {

    interface OrderView extends BaseView {
        void onOrderListResult(List<MyOrderNewBean.ResultDataBean> result);
    }

    interface Callback {
        void getOrderList(ResultCallback<MyOrderNewBean> resultCallback);

        void getOrderState(String orderId, String state, ResultCallback<ZYGetOrderState> resultCallback);
    }

    interface OrderService {
        /**
         * createOrder and insertOrder both take the package id, and gold as an int. They differ in
         * the second field (youHuiQuanId versus cash) and in the reply, CreateOrderId versus
         * IsCreateOrderBean.
         */
        void createOrder(String packageId, String youHuiQuanId, int gold, ResultCallback<CreateOrderId> callback);

        void insertOrder(String packageId, String cash, int gold, ResultCallback<IsCreateOrderBean> callback);

        void trackAdOrder(String tableId, String orderId, ResultCallback<EmptyBean> callback);
    }
}
