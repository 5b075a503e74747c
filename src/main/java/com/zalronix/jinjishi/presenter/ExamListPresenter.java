package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.api.LiNianExamApi;
import com.zalronix.jinjishi.fragment.BaseFragment;
import com.zalronix.jinjishi.httpbean.ZYZhenTiExamListBean;
import com.zalronix.jinjishi.network.BeanCallback;

/**
 * Loads a subject's past papers (JingJiShiApi.TiKuV2.GetLiNianZhenTIExamList) for a page: the
 * reply to onExamListLoaded, a failed call to onNetworkError; either ends the pull-to-refresh.
 */
public class ExamListPresenter {
    private final BaseFragment view;
    private final LiNianExamApi api = new LiNianExamApi();

    public ExamListPresenter(BaseFragment view) {
        this.view = view;
    }

    public void loadExamList(int eDirId, int subjectId, int paperType) {
        api.loadLiNianExams(eDirId, subjectId, paperType, new BeanCallback<ZYZhenTiExamListBean>(view) {
            @Override
            public void onSuccess(ZYZhenTiExamListBean bean) {
                view.onRefreshFinished();
                view.onExamListLoaded(bean);
            }

            @Override
            public void onFailure(String msg) {
                view.onRefreshFinished();
                view.onNetworkError(msg);
            }
        });
    }
}
