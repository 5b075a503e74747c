package com.zalronix.jinjishi.presenter;

import android.content.Context;

import com.zalronix.jinjishi.api.PaperQuestionApi;
import com.zalronix.jinjishi.httpbean.ZYPaperQuestionListBean;
import com.zalronix.jinjishi.network.BaseView;
import com.zalronix.jinjishi.network.BeanCallback;

/**
 * Loads a paper's questions (JingJiShiApi.TiKuV2.GetExamPaperQuestionList); the reply goes to the
 * view's onSuccess.
 */
public class PaperQuestionPresenter {
    private final BaseView view;
    private final PaperQuestionApi api = new PaperQuestionApi();

    public PaperQuestionPresenter(BaseView view, Context context) {
        this.view = view;
    }

    /** A paper (v2); rid > 0 loads that answer record, onlyError > 0 its wrong questions only. */
    public void requestPaper(int paperId, int zuoTiMoShi, int isReDo, int rid, int onlyError) {
        api.getPaperQuestionList(paperId, zuoTiMoShi, isReDo, rid, onlyError, new BeanCallback<ZYPaperQuestionListBean>(view));
    }

    /** The error-book or favourites set of a subject (v3). */
    public void requestPaperWithType(int subjectId, int paperId, int zuoTiMoShi, int isReDo, int rid, int onlyError, String shouCangTypeId, String cuoTiTypeId) {
        api.getPaperQuestionListByType(subjectId, paperId, zuoTiMoShi, isReDo, rid, onlyError, shouCangTypeId, cuoTiTypeId, new BeanCallback<ZYPaperQuestionListBean>(view));
    }
}
