/*
 * Sends two kinds of study data through StudyTimeApi. uploadPlayTime passes a recorded watch
 * session and tells the listener of the reply, while saveProgress sends the current play position
 * and ignores every outcome. The Context from the constructor goes both into reportStudyTime and
 * into each callback's target.
 */
package com.zalronix.jinjishi.presenter;

import android.content.Context;

import com.zalronix.jinjishi.api.StudyTimeApi;
import com.zalronix.jinjishi.contract.StudyTimeContract;
import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.ZYAddressDelete;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * The video screens' study time: uploads a saved watch record ({"data": start, "shichang":
 * seconds}) and reports play progress.
 */
public class StudyTimePresenter {
    private Context context;
    private StudyTimeContract.StudyTimeListener listener;
    private StudyTimeContract.StudyTimeApiContract model;

    public StudyTimePresenter(Context context, StudyTimeContract.StudyTimeListener listener) {
        this.context = context;
        this.listener = listener;
        this.model = new StudyTimeApi();
    }

    /**
     * record is forwarded unchanged. A failed upload reaches no listener method, so the caller
     * gets no signal to retry.
     */
    public void uploadPlayTime(String record) {
        model.reportStudyTime(context, record, new ResultCallback<ZYAddressDelete>() {
            @Override
            public void onSuccess(ZYAddressDelete result) {
                listener.onStudyTimeUploaded(result);
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public Object getTarget() {
                return context;
            }
        });
    }

    /** Fire-and-forget: the reply is not shown. */
    public void saveProgress(String currTime, int duration, int position, int lessonId) {
        // currTime, duration, position and lessonId pass through unchecked, and the empty
        // callbacks drop any error without a trace.
        model.reportPlayProgress(currTime, duration, position, lessonId, new ResultCallback<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public Object getTarget() {
                return context;
            }
        });
    }
}
