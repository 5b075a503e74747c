package com.zalronix.jinjishi.contract.order;

import com.zalronix.jinjishi.httpbean.ZYGetOrderState;
import com.zalronix.jinjishi.network.BaseView;

/**
 * A screen told an order's state by OrderStatePresenter: showOrderState when the order is paid,
 * showError with the server's message otherwise.
 */
public interface OrderStateView extends BaseView {

    void showOrderState(ZYGetOrderState state);
}
