/*
 * Loads the state of one order for an OrderStateView through OrderStateApi. The order id is fixed
 * at construction, and each loadOrderState call adds a stateYear. Loading is shown first and
 * hidden when a reply or failure arrives. A result of "false" with errCode "100" goes to
 * onSessionError, and any other "false" goes to showError with the server message. A null reply
 * shows "暂无数据", and any other reply goes whole to showOrderState.
 */
package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.api.OrderStateApi;
import com.zalronix.jinjishi.contract.order.OrderStateModel;
import com.zalronix.jinjishi.contract.order.OrderStatePresenterContract;
import com.zalronix.jinjishi.contract.order.OrderStateView;
import com.zalronix.jinjishi.httpbean.ZYGetOrderState;
import com.zalronix.jinjishi.network.ResultCallback;

public class OrderStatePresenter implements OrderStatePresenterContract {
    OrderStateModel model;
    OrderStateView view;
    /**
     * Set once from the constructor's orderBh argument and sent with every request. Querying a
     * different order needs a new presenter.
     */
    private String orderId;

    public OrderStatePresenter(OrderStateView view, String orderBh) {
        this.view = view;
        this.orderId = orderBh;
        model = new OrderStateApi();
    }

    @Override
    public void loadOrderState(String stateYear) {
        view.showLoading();
        // stateYear is passed to the model as the given string.
        model.getOrderState(orderId, stateYear, new ResultCallback<ZYGetOrderState>() {
            @Override
            public void onSuccess(ZYGetOrderState zyGetOrderState) {
                view.hideLoading();
                if (zyGetOrderState != null) {
                    if ("false".equals(zyGetOrderState.getResult())) {
                        if ("100".equals(zyGetOrderState.getErrCode())) {
                            view.onSessionError(zyGetOrderState.getErrMsg());
                        } else {
                            view.showError(zyGetOrderState.getErrMsg());
                        }
                    } else {
                        // The whole reply bean is handed over, not just its data.
                        view.showOrderState(zyGetOrderState);
                    }
                } else {
                    view.showError("暂无数据");
                }
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                // The transport message is shown as is, after loading is hidden.
                view.showError(msg);
            }

            @Override
            public Object getTarget() {
                return view;
            }
        });
    }
}
