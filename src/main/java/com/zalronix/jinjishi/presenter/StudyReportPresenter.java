package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.api.StudyReportApi;
import com.zalronix.jinjishi.contract.ReportPresenter;
import com.zalronix.jinjishi.httpbean.StudyReportUrlBean;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * Loads the address of the user's study report page (JingJiShiApi.UserInfoApiV2.GetXueXiBaoGaoUrl).
 */
public class StudyReportPresenter {
    private final ReportPresenter.ReportView view;
    private final ReportPresenter.StudyReportApiContract api = new StudyReportApi();

    public StudyReportPresenter(ReportPresenter.ReportView view) {
        this.view = view;
    }

    public void loadReport() {
        api.getStudyReportUrl(new ResultCallback<StudyReportUrlBean>() {
            @Override
            public void onSuccess(StudyReportUrlBean bean) {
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
