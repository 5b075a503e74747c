package com.zalronix.jinjishi.presenter;

import android.app.Activity;
import android.view.View;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.api.MockExamApi;
import com.zalronix.jinjishi.customview.MultipleStatusView;
import com.zalronix.jinjishi.httpbean.ZYBaseHttpBean;
import com.zalronix.jinjishi.network.BaseView;
import com.zalronix.jinjishi.network.BeanCallback;

/**
 * The mock contests: the list of a subject (JingJiShiApi.TiKuV2.GetMoKaoDaSaiExamList) and the
 * sign-up for one (JingJiShiApi.TiKuV2.MoKaoBaoMing). Replies go to the view's onSuccess; a reply
 * also ends the loading state of the screen's status view.
 */
public class DryCompetitionPresenter {
    private final BaseView view;
    private final MockExamApi api = new MockExamApi();

    public DryCompetitionPresenter(BaseView view) {
        this.view = view;
    }

    public void request(int subjectId, int paperType) {
        api.getMockExamList(subjectId, paperType, new Callback<>());
    }

    public void request(int subjectId, String paperId) {
        api.signUpMockExam(subjectId, paperId, new Callback<>());
    }

    private class Callback<T extends ZYBaseHttpBean> extends BeanCallback<T> {
        Callback() {
            super(view);
        }

        @Override
        public void onSuccess(T bean) {
            if (view instanceof Activity) {
                View statusView = ((Activity) view).findViewById(R.id.multipleStatusView);
                if (statusView instanceof MultipleStatusView) {
                    ((MultipleStatusView) statusView).showContent();
                }
            }
            super.onSuccess(bean);
        }
    }
}
