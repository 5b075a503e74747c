/*
 * Connects a FreeCourseView to FreeCourseApi for two calls. loadFreeAuditions shows loading, hides
 * it on either outcome, and passes the reply bean to onFreeAuditionsResult or the message to
 * showError. addFreeClassCount sends its request with a callback that handles neither result, so
 * the view is not told how it ended.
 */
package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.api.FreeCourseApi;
import com.zalronix.jinjishi.contract.FreeCourseContract.FreeCourseModel;
import com.zalronix.jinjishi.contract.FreeCourseContract.FreeCoursePresenterContract;
import com.zalronix.jinjishi.contract.FreeCourseContract.FreeCourseView;
import com.zalronix.jinjishi.httpbean.ZYFreeAuditionsBean;
import com.zalronix.jinjishi.httpbean.ZYFreeClassBean;
import com.zalronix.jinjishi.network.ResultCallback;

public class FreeCoursePresenter implements FreeCoursePresenterContract {

    private FreeCourseModel model;
    private FreeCourseView view;

    public FreeCoursePresenter(FreeCourseView view) {
        this.view = view;
        model = new FreeCourseApi();
    }

    @Override
    public void loadFreeAuditions(String examId, int subjectId) {
        view.showLoading();
        model.loadFreeAuditions(examId, subjectId, new ResultCallback<ZYFreeAuditionsBean>() {
            @Override
            public void onSuccess(ZYFreeAuditionsBean zYFreeAuditionsBean) {
                view.hideLoading();
                // No result or error-code check is made here; the view receives the bean as
                // delivered.
                view.onFreeAuditionsResult(zYFreeAuditionsBean);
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
        });
    }

    @Override
    public void addFreeClassCount(int lessonId) {
        model.addFreeClassCount(lessonId, new ResultCallback<ZYFreeClassBean>() {
            @Override
            public Object getTarget() {
                // Returns null, while every other callback in these presenters returns its view.
                return null;
            }

            @Override
            public void onSuccess(ZYFreeClassBean zYFreeClassBean) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
