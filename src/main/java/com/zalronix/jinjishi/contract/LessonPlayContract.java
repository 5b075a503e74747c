package com.zalronix.jinjishi.contract;

import com.zalronix.jinjishi.httpbean.ZYPlayLuBoBean;
import com.zalronix.jinjishi.network.BaseView;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * A lesson list for the players: recorded lessons (trial or a bought package) and live-lesson
 * recordings.
 */
public interface LessonPlayContract {

    interface LessonPlayApiContract {
        void getLessonPlay(String subjectID, String classType, String examID, ResultCallback<ZYPlayLuBoBean> resultCallback);

        void getLiveLessonPlay(String subjectID, String classType, String examID, ResultCallback<ZYPlayLuBoBean> resultCallback);
    }

    /** The player screen, as PlayLessonPresenter sees it. */
    interface NetworkListener extends BaseView {
        void onLessonsLoaded(ZYPlayLuBoBean playLuBoBean);

        default void onLoading() {
        }

        default void onLoadSuccess() {
        }

        default void onLoadFailed() {
        }
    }
}
