/*
 * Each getChapterList call fetches the list once through StudyListApi. The whole reply goes to
 * onHomeListLoaded and a failure's message goes to onRequestError.
 */
package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.api.StudyListApi;
import com.zalronix.jinjishi.contract.ChapterListContract;
import com.zalronix.jinjishi.contract.HomeContract;
import com.zalronix.jinjishi.httpbean.ZYShouYeListBean;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * Loads the older question-bank page's chapter list (JingJiShiApi.TiKuV2.ZhangJieLianXiShouYeListFast).
 */
public class ChapterListPresenter {

    private final HomeContract.StudyListService model = new StudyListApi();
    private final ChapterListContract.IView view;

    public ChapterListPresenter(ChapterListContract.IView view) {
        this.view = view;
    }

    public void getChapterList() {
        model.getStudyList(new ResultCallback<ZYShouYeListBean>() {
            @Override
            public void onSuccess(ZYShouYeListBean bean) {
                // Result is not checked here, so a refused reply also reaches onHomeListLoaded,
                // and the view must inspect it.
                view.onHomeListLoaded(bean);
            }

            @Override
            public void onFailure(String msg) {
                view.onRequestError(msg);
            }

            @Override
            public Object getTarget() {
                // The target is the view, so a reply for a screen that has gone can be dropped.
                return view;
            }
        });
    }
}
