/*
 * The model's methods take a ResultCallback and the presenter's do not, so the presenter has to
 * supply the callback and pass the audition reply on to FreeCourseView. Only that reply has a view
 * method; the ZYFreeClassBean of addFreeClassCount has none.
 */
package com.zalronix.jinjishi.contract;

import com.zalronix.jinjishi.httpbean.ZYFreeAuditionsBean;
import com.zalronix.jinjishi.httpbean.ZYFreeClassBean;
import com.zalronix.jinjishi.network.BaseView;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * The free audition screen: its trial lesson list and the per-play count.
 */
public interface FreeCourseContract {

    interface FreeCourseModel {
        void loadFreeAuditions(String examId, int subjectID, ResultCallback<ZYFreeAuditionsBean> callback);

        void addFreeClassCount(int lessonId, ResultCallback<ZYFreeClassBean> callback);
    }

    interface FreeCoursePresenterContract {
        void loadFreeAuditions(String examId, int subjectId);

        void addFreeClassCount(int lessonId);
    }

    interface FreeCourseView extends BaseView {
        void onFreeAuditionsResult(ZYFreeAuditionsBean result);
    }
}
