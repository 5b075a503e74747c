/*
 * Checks one answer through ExerciseSubmitApi. A reply with Result "true" goes to the view,
 * together with the style values the caller passed in; any other reply, or a failed call, only
 * shows a toast.
 */
package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.api.ExerciseSubmitApi;
import com.zalronix.jinjishi.contract.AnswerController;
import com.zalronix.jinjishi.httpbean.ZYSingleSubmit;
import com.zalronix.jinjishi.network.ResultCallback;
import com.zalronix.jinjishi.utils.ToastUtils;

/**
 * Sends one answer to be checked and hands the reply to the question page.
 */
public class AnswerPresenter {
    private final AnswerController.AnswerView view;

    public AnswerPresenter(AnswerController.AnswerView view) {
        this.view = view;
    }

    /**
     * nightMode and textSize are not sent; they are final so the callback can pass them back to
     * the result page unchanged.
     */
    public void submitAnswer(String answer, String sbjType, String rid, String sbjId, String smallSbjId, final boolean nightMode, final int textSize) {
        new ExerciseSubmitApi().submitAnswer(answer, sbjType, rid, sbjId, smallSbjId, new ResultCallback<ZYSingleSubmit>() {
            @Override
            public void onSuccess(ZYSingleSubmit bean) {
                if ("true".equals(bean.getResult())) {
                    view.showSubmitResult(bean, nightMode, textSize);
                } else {
                    ToastUtils.show(bean.getErrMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public Object getTarget() {
                // A null target gives CallbackObserver nothing to check, so the reply is handled
                // even after the page has gone.
                return null;
            }
        });
    }
}
