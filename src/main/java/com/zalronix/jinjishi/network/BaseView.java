package com.zalronix.jinjishi.network;

import com.zalronix.jinjishi.httpbean.ZYBaseHttpBean;

/** What presenters and callbacks call on a screen; BaseActivity and BaseFragment implement it. */
public interface BaseView {

    void showLoading();

    void hideLoading();

    void showError(String msg);

    void onSessionError(String msg);

    void showData(Object data);

    void onSuccess(ZYBaseHttpBean bean);
}
