package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.api.ErrorSubjectApi;
import com.zalronix.jinjishi.contract.ErrorRequest;
import com.zalronix.jinjishi.customview.MultipleStatusView;
import com.zalronix.jinjishi.httpbean.ErrorBean;
import com.zalronix.jinjishi.httpbean.ZYBaseHttpBean;
import com.zalronix.jinjishi.httpbean.ZYErrorSubject;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * The error book's loads: the counts per paper family and the wrong questions of one family. A
 * reply shows the page's content and goes to the view; a refused reply or a failed call shows the
 * error state and its message.
 */
public class ErrorPresenter {
    private final ErrorRequest.ErrorListener view;
    private final MultipleStatusView statusView;
    private final ErrorRequest.ErrorSubjectContract api = new ErrorSubjectApi();

    public ErrorPresenter(ErrorRequest.ErrorListener view, MultipleStatusView statusView) {
        this.view = view;
        this.statusView = statusView;
    }

    public void loadErrorCount(int subjectId) {
        api.loadErrorSubjectsNew(subjectId, new Callback<ErrorBean>() {
            @Override
            void onLoaded(ErrorBean bean) {
                view.onErrorCountLoaded(bean);
            }
        });
    }

    public void loadErrorSubjects(int directory, int subjectId, int paperType) {
        api.loadErrorSubjects(directory, subjectId, paperType, new Callback<ZYErrorSubject>() {
            @Override
            void onLoaded(ZYErrorSubject bean) {
                view.onErrorSubjectLoaded(bean);
            }
        });
    }

    private abstract class Callback<T extends ZYBaseHttpBean> implements ResultCallback<T> {

        abstract void onLoaded(T bean);

        @Override
        public void onSuccess(T bean) {
            if ("true".equals(bean.getResult())) {
                statusView.showContent();
                onLoaded(bean);
            } else {
                view.showError(bean.getErrMsg());
            }
        }

        @Override
        public void onFailure(String msg) {
            view.showError(msg);
        }

        @Override
        public Object getTarget() {
            return view;
        }
    }
}
