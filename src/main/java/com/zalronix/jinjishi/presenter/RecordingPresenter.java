/*
 * Requests a page of bought courses for an exam through CourseListApi, passing packageIndex and
 * packageSite through unchanged. Both outcomes call finishLoading first, so the loading state ends
 * before any list or error reaches the view.
 */
package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.api.CourseListApi;
import com.zalronix.jinjishi.contract.CourseListContract;
import com.zalronix.jinjishi.httpbean.ZYFreeClassBean;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * Loads the user's bought courses. Result "false" with errCode "100" goes to onSessionError, any
 * other "false" shows errMsg; the list goes to onCourseListLoaded.
 */
public class RecordingPresenter {
    private final CourseListContract.RecordingView view;
    private final CourseListContract.CourseListApiContract api = new CourseListApi();

    public RecordingPresenter(CourseListContract.RecordingView view) {
        this.view = view;
    }

    public void loadRecordings(String examId, String packageIndex, String packageSite) {
        api.getFreeClassList(examId, packageIndex, packageSite, new ResultCallback<ZYFreeClassBean>() {
            @Override
            public void onSuccess(ZYFreeClassBean bean) {
                view.finishLoading();
                // Only the exact Result "false" counts as refused; a null Result or "true" both
                // reach onCourseListLoaded.
                if ("false".equals(bean.getResult())) {
                    if ("100".equals(bean.getErrCode())) {
                        view.onSessionError(bean.getErrMsg());
                    } else {
                        view.showError(bean.getErrMsg());
                    }
                } else {
                    view.onCourseListLoaded(bean);
                }
            }

            // A failed call carries no errCode, so it never reaches onSessionError, only
            // showError.
            @Override
            public void onFailure(String msg) {
                view.finishLoading();
                view.showError(msg);
            }

            @Override
            public Object getTarget() {
                return view;
            }
        });
    }
}
