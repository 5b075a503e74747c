/*
 * Each call's reply type has its own view method. The ZYRecordingBean of getMyCourseVideos goes to
 * onRecordingLoaded, and the ZYFreeClassBean of getFreeClassList goes to onCourseListLoaded.
 * finishLoading takes no data.
 */
package com.zalronix.jinjishi.contract;

import com.zalronix.jinjishi.httpbean.ZYFreeClassBean;
import com.zalronix.jinjishi.httpbean.ZYRecordingBean;
import com.zalronix.jinjishi.network.BaseView;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * My bought courses: the page (ZYRecordingFragment) and its calls (CourseListApi).
 */
public interface CourseListContract {

    interface RecordingView extends BaseView {
        void onCourseListLoaded(ZYFreeClassBean freeClassBean);

        void onRecordingLoaded(ZYRecordingBean recordingBean);

        void finishLoading();
    }

    interface CourseListApiContract {
        void getMyCourseVideos(String examID, String PackageId, ResultCallback<ZYRecordingBean> resultCallback);

        /**
         * All three arguments are strings, page values included.
         */
        void getFreeClassList(String examID, String packageIndex, String packageSite, ResultCallback<ZYFreeClassBean> resultCallback);
    }
}
