package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.api.QuestionListApi;
import com.zalronix.jinjishi.httpbean.ZYSubjectLanMuBean;
import com.zalronix.jinjishi.network.BaseView;
import com.zalronix.jinjishi.network.BeanCallback;

/**
 * Loads the columns (subject tabs) of a paper family (JingJiShiApi.TiKuV2.GetLieBiao); the reply
 * goes to the view's onSuccess.
 */
public class SubjectPresenter {
    private final BaseView view;
    private final QuestionListApi api = new QuestionListApi();

    public SubjectPresenter(BaseView view) {
        this.view = view;
    }

    public void loadSubjects(int eDirectoryId, int paperType) {
        api.getSubjectList(eDirectoryId, paperType, new BeanCallback<ZYSubjectLanMuBean>(view));
    }

    public void loadLanMu(int eDirectoryId, int paperType) {
        loadSubjects(eDirectoryId, paperType);
    }
}
