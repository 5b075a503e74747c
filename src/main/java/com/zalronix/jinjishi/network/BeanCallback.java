package com.zalronix.jinjishi.network;

import com.zalronix.jinjishi.httpbean.ZYBaseHttpBean;

/**
 * Hands a reply to a BaseView: an expired session (Result "false", errCode "100") to
 * onSessionError, any other reply to onSuccess, a failed call to showError.
 */
public class BeanCallback<T extends ZYBaseHttpBean> implements ResultCallback<T> {
    private final BaseView view;

    public BeanCallback(BaseView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(T bean) {
        view.hideLoading();
        if ("false".equals(bean.getResult()) && "100".equals(bean.getErrCode())) {
            view.onSessionError(bean.getErrMsg());
        } else {
            view.onSuccess(bean);
        }
    }

    @Override
    public void onFailure(String msg) {
        view.hideLoading();
        view.showError(msg);
    }

    @Override
    public Object getTarget() {
        return view;
    }
}
