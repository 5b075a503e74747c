/*
 * Shows the loading state and asks MyLiveClassRequest for the classes of an exam. In both outcomes
 * it ends the pull-to-refresh before showing either the list or the error.
 */
package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.api.MyLiveClassRequest;
import com.zalronix.jinjishi.contract.MyLiveClassContract;
import com.zalronix.jinjishi.httpbean.ZYMyLiveClassBean;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * Loads the user's live classes; the page reads the reply's Result itself.
 */
public class MyLiveClassPresenter {
    private final MyLiveClassContract.MyLiveClassView view;
    private final MyLiveClassContract.Callback api = new MyLiveClassRequest();

    public MyLiveClassPresenter(MyLiveClassContract.MyLiveClassView view) {
        this.view = view;
    }

    public void loadLiveClass(String examId) {
        // showLoading runs on every call, whether it is a first load or a refresh.
        view.showLoading();
        api.getMyLiveClassList(examId, new ResultCallback<ZYMyLiveClassBean>() {
            @Override
            public void onSuccess(ZYMyLiveClassBean bean) {
                view.onFinishRefresh();
                // hideLoading runs only on this path; on failure the view gets showError alone
                // after onFinishRefresh.
                view.hideLoading();
                view.onLiveClassLoaded(bean);
            }

            @Override
            public void onFailure(String msg) {
                view.onFinishRefresh();
                view.showError(msg);
            }

            @Override
            public Object getTarget() {
                return view;
            }
        });
    }
}
