/*
 * Pairs a view that shows the study time and the report page with the model calls that fetch them.
 * Each result type fetched by StudyReportApiContract matches one ReportView show method, so a
 * successful result can be handed straight across.
 */
package com.zalronix.jinjishi.contract;

import com.zalronix.jinjishi.httpbean.StudyReportUrlBean;
import com.zalronix.jinjishi.httpbean.ZYStudyTime;
import com.zalronix.jinjishi.network.BaseView;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * The study report screen: the report page's address
 * (JingJiShiApi.UserInfoApiV2.GetXueXiBaoGaoUrl) and the study time (GetXueXiShiChang).
 */
public interface StudyReportContract {

    interface ReportView extends BaseView {
        void showStudyTime(ZYStudyTime zyStudyTime);

        void showReport(StudyReportUrlBean bean);
    }

    interface StudyReportApiContract {
        void getStudyTime(ResultCallback<ZYStudyTime> resultCallback);

        void getStudyReportUrl(ResultCallback<StudyReportUrlBean> resultCallback);
    }
}
