package com.zalronix.jinjishi.contract;

import com.zalronix.jinjishi.httpbean.ErrorBean;
import com.zalronix.jinjishi.httpbean.ZYErrorSubject;
import com.zalronix.jinjishi.network.BaseView;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * The error book: counts per paper family (JingJiShiApi.TiKuV2.ErrorSbjNew) and the wrong
 * questions of one family (JingJiShiApi.UserInfoApiV2.ErrorSbj).
 */
public interface ErrorRequest {

    interface ErrorListener extends BaseView {
        void onErrorSubjectLoaded(ZYErrorSubject errorSubject);

        void onErrorCountLoaded(ErrorBean bean);
    }

    interface ErrorSubjectContract {
        void loadErrorSubjects(int directory, int subjectId, int paperType, ResultCallback<ZYErrorSubject> callback);

        void loadErrorSubjectsNew(int subjectId, ResultCallback<ErrorBean> callback);
    }
}
