package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.api.OrderApi;
import com.zalronix.jinjishi.contract.OrderContract;
import com.zalronix.jinjishi.contract.PurchaseContract;
import com.zalronix.jinjishi.httpbean.IsCreateOrderBean;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * Creates the order of a course package. A made order, or errCode "300" (already bought), goes to
 * onIsCreateOrderResult; an expired session to onSessionError; any other refusal to showError.
 */
public class PayPresenter {
    private final PurchaseContract.PurchaseView view;
    private final OrderContract.OrderService service = new OrderApi();

    public PayPresenter(PurchaseContract.PurchaseView view, String packageId) {
        this.view = view;
    }

    /**
     * @param zeroOrderFlag 1 for the free sign-up of a package whose server price is zero, else 0
     */
    public void createOrder(String packageId, String price, int zeroOrderFlag) {
        service.insertOrder(packageId, price, zeroOrderFlag, new ResultCallback<IsCreateOrderBean>() {
            @Override
            public void onSuccess(IsCreateOrderBean bean) {
                if ("true".equals(bean.getResult()) || "300".equals(bean.getErrCode())) {
                    view.onIsCreateOrderResult(bean);
                } else if ("100".equals(bean.getErrCode())) {
                    view.onSessionError(bean.getErrMsg());
                } else {
                    view.showError(bean.getErrMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

            @Override
            public Object getTarget() {
                return view;
            }
        });
    }
}
