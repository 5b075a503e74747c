/*
 * Passes calls straight through to ExamAnswerApi. Each method forwards its arguments unchanged and
 * wraps the view in a BeanCallback, so this class adds no checks or state beyond the shared view.
 */
package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.api.ExamAnswerApi;
import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.ZYUploadExamAnswersBean;
import com.zalronix.jinjishi.network.BaseView;
import com.zalronix.jinjishi.network.BeanCallback;

import org.json.JSONArray;

/**
 * Uploads the answers of an attempt (JingJiShiApi.TiKuV2.UpLoadExamAnswer) and reports faulty
 * questions (JingJiShiApi.TiKuV2.UpLoadTExamSubjectError); replies go to the view's onSuccess.
 */
public class ExamAnswerPresenter {
    private final BaseView view;
    private final ExamAnswerApi api = new ExamAnswerApi();

    public ExamAnswerPresenter(BaseView view) {
        this.view = view;
    }

    /**
     * All eight values go to uploadExamAnswers in the order given, and the same JSONArray object
     * is handed on; spentSeconds, isBaoCun, zuoTiMoShi and yiZuoTiMuShu are not checked here.
     */
    public void saveExamRecord(int paperId, long startTime, long stopTime, JSONArray answers, int spentSeconds, int isBaoCun, int zuoTiMoShi, int yiZuoTiMuShu) {
        api.uploadExamAnswers(paperId, startTime, stopTime, answers, spentSeconds, isBaoCun, zuoTiMoShi, yiZuoTiMuShu, new BeanCallback<ZYUploadExamAnswersBean>(view));
    }

    public void uploadErrorTitle(int paperId, int sbjId) {
        api.reportSubjectError(paperId, sbjId, new BeanCallback<EmptyBean>(view));
    }
}
