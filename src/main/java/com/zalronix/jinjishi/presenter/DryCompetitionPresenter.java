package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.api.MockExamApi;
import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.ZYDryCompeBeanExanListBean;
import com.zalronix.jinjishi.network.BaseView;
import com.zalronix.jinjishi.network.BeanCallback;

/**
 * The mock contests: the list of a subject (JingJiShiApi.TiKuV2.GetMoKaoDaSaiExamList) and the
 * sign-up for one (JingJiShiApi.TiKuV2.MoKaoBaoMing); replies go to the view's onSuccess.
 */
public class DryCompetitionPresenter {
    private final BaseView view;
    private final MockExamApi api = new MockExamApi();

    public DryCompetitionPresenter(BaseView view) {
        this.view = view;
    }

    public void request(int subjectId, int paperType) {
        api.getMockExamList(subjectId, paperType, new BeanCallback<ZYDryCompeBeanExanListBean>(view));
    }

    public void request(int subjectId, String paperId) {
        api.signUpMockExam(subjectId, paperId, new BeanCallback<EmptyBean>(view));
    }
}
