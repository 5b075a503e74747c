package com.zalronix.jinjishi.contract;

import com.zalronix.jinjishi.httpbean.ZYSingleSubmit;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * The instant check of one answer (JingJiShiApi.TiKuV2.SbjTiJiaoAnswer).
 */
public interface AnswerController {

    /** A question page; the result of the check arrives with the page's night mode and text size. */
    interface AnswerView {
        void showSubmitResult(ZYSingleSubmit bean, boolean nightMode, int textSize);
    }

    interface ExerciseSubmitApiContract {
        void submitAnswer(String UserAnswer, String SbjType, String rid, String SbjId, String smallSbjId, ResultCallback<ZYSingleSubmit> resultCallback);
    }
}
