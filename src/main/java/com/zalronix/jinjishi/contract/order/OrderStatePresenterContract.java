package com.zalronix.jinjishi.contract.order;

/**
 * Asks the server whether an order is paid (OrderStatePresenter).
 */
public interface OrderStatePresenterContract {

    void loadOrderState(String youHuiJuanId);
}
