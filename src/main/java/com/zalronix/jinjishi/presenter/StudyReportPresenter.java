/*
 * Makes one call through StudyReportApi. It routes the reply bean to showReport and a failed
 * call's message to showError, and the request takes no arguments from here.
 */
package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.api.StudyReportApi;
import com.zalronix.jinjishi.contract.StudyReportContract;
import com.zalronix.jinjishi.httpbean.StudyReportUrlBean;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * Loads the address of the user's study report page (JingJiShiApi.UserInfoApiV2.GetXueXiBaoGaoUrl).
 */
public class StudyReportPresenter {
    private final StudyReportContract.ReportView view;
    private final StudyReportContract.StudyReportApiContract api = new StudyReportApi();

    public StudyReportPresenter(StudyReportContract.ReportView view) {
        this.view = view;
    }

    public void loadReport() {
        api.getStudyReportUrl(new ResultCallback<StudyReportUrlBean>() {
            @Override
            public void onSuccess(StudyReportUrlBean bean) {
                // The bean is shown whatever its Result, so a refusal also reaches showReport and
                // the view must read it.
                view.showReport(bean);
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
