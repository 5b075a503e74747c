/*
 * Loads the order list in one pass. The status view shows loading, then the reply is split into
 * the list data, a session error (errCode "100") or a general error. Loading is ended through the
 * view, and the error state is set on both the status view and the view.
 */
package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.api.OrderRequest;
import com.zalronix.jinjishi.contract.OrderContract;
import com.zalronix.jinjishi.customview.MultipleStatusView;
import com.zalronix.jinjishi.httpbean.MyOrderNewBean;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * Loads the user's orders; the page's status view shows the loading and error states.
 */
public class OrderPresenter {
    private final OrderContract.OrderView view;
    private final MultipleStatusView statusView;
    private final OrderContract.Callback service = new OrderRequest();

    public OrderPresenter(OrderContract.OrderView view, MultipleStatusView statusView) {
        this.view = view;
        this.statusView = statusView;
    }

    public void loadOrderList() {
        statusView.showLoading();
        service.getOrderList(new ResultCallback<MyOrderNewBean>() {
            @Override
            public void onSuccess(MyOrderNewBean bean) {
                view.hideLoading();
                if ("true".equals(bean.getResult())) {
                    // Only the ResultData part of the bean reaches the view.
                    view.onOrderListResult(bean.getResultData());
                } else {
                    // statusView.showError runs for every refusal before the errCode split, so a
                    // session error also leaves the error state on screen.
                    statusView.showError();
                    if ("100".equals(bean.getErrCode())) {
                        view.onSessionError(bean.getErrMsg());
                    } else {
                        view.showError(bean.getErrMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                statusView.showError();
                view.showError(msg);
            }

            @Override
            public Object getTarget() {
                return view;
            }
        });
    }
}
