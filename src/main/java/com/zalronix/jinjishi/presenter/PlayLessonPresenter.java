package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.api.LessonPlayApi;
import com.zalronix.jinjishi.contract.LessonPlayContract;
import com.zalronix.jinjishi.httpbean.ZYPlayLuBoBean;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * Loads a player's lesson list: loadLessons for recorded lessons (classType "-1" = the trial
 * lessons, else a bought package), getLessonList for the recordings of live lessons.
 */
public class PlayLessonPresenter {
    private LessonPlayContract.LessonPlayApiContract model;
    private LessonPlayContract.NetworkListener view;

    public PlayLessonPresenter(LessonPlayContract.NetworkListener view) {
        this.view = view;
        this.model = new LessonPlayApi();
    }

    public void loadLessons(String subjectId, String classTypeId, String examId) {
        view.onLoading();
        model.getLessonPlay(subjectId, classTypeId, examId, callback());
    }

    public void getLessonList(String subjectId, String classTypeId, String examId) {
        view.onLoading();
        model.getLiveLessonPlay(subjectId, classTypeId, examId, callback());
    }

    /**
     * Result "false" with errCode "100" goes to onSessionError, any other "false" shows errMsg;
     * everything else reaches onLessonsLoaded.
     */
    private ResultCallback<ZYPlayLuBoBean> callback() {
        return new ResultCallback<ZYPlayLuBoBean>() {
            @Override
            public void onSuccess(ZYPlayLuBoBean bean) {
                view.onLoadSuccess();
                if ("false".equals(bean.getResult())) {
                    if ("100".equals(bean.getErrCode())) {
                        view.onSessionError(bean.getErrMsg());
                    } else {
                        view.showError(bean.getErrMsg());
                    }
                } else {
                    view.onLessonsLoaded(bean);
                }
            }

            @Override
            public void onFailure(String msg) {
                view.onLoadFailed();
                view.showError(msg);
            }

            @Override
            public Object getTarget() {
                return view;
            }
        };
    }
}
