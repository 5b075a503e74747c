/*
 * LessonModel makes the calls with a ResultCallback, and LessonPresenterContract is the screen's
 * side, without callbacks. LessonView takes the replies, one method each for ZYFreeClassBean,
 * ZYPlayLuBoBean and EmptyBean, plus onNetworkError.
 */
package com.zalronix.jinjishi.contract;

import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.ZYFreeClassBean;
import com.zalronix.jinjishi.httpbean.ZYPlayLuBoBean;
import com.zalronix.jinjishi.network.BaseView;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * Open classes, free recorded lessons and live-class reservations (TrialClassApi, LessonPresenter).
 */
public interface LessonContract {

    interface LessonModel {
        void getFreeClass(String ExamID, String CategoryID, ResultCallback<ZYFreeClassBean> resultCallback);

        void getPlayLuBo(String ExamID, String SubjectID, ResultCallback<ZYPlayLuBoBean> resultCallback);

        /**
         * liveClassId is a string and typeId an int, as in sendEmptyRequest, and the reply is an
         * EmptyBean.
         */
        void makeReservation(String liveClassId, int typeId, ResultCallback<EmptyBean> resultCallback);
    }

    interface LessonPresenterContract {
        /**
         * The presenter's arguments are named freeKeChengId and keShiId, while the model's are
         * ExamID with CategoryID or SubjectID, so the implementing presenter decides how one maps
         * to the other.
         */
        void loadFreeClass(String freeKeChengId, String keShiId);

        void loadPlayback(String freeKeChengId, String keShiId);

        void sendEmptyRequest(String lessonId, int type);
    }

    interface LessonView extends BaseView {
        /** A call that did not reach the server or got no reply. */
        void onNetworkError(String msg);

        void onFreeClassLoaded(ZYFreeClassBean bean);

        void onPlayListLoaded(ZYPlayLuBoBean bean);

        void onEmptyResult(EmptyBean t);
    }
}
