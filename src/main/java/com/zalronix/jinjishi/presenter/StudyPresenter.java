/*
 * Loads study items and home study info for a StudyView through StudyListApi. Both calls share
 * pendingCount to decide when to hide loading. Each callback, success or failure, decrements the
 * count and hides loading once it is zero or below. Starting from 0, the first callback to finish
 * takes it to -1 and hides loading, and the second takes it to -2 and hides it again. Neither
 * method shows loading itself.
 */
package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.api.StudyListApi;
import com.zalronix.jinjishi.contract.HomeContract.StudyListService;
import com.zalronix.jinjishi.contract.HomeContract.StudyPresenterContract;
import com.zalronix.jinjishi.contract.HomeContract.StudyView;
import com.zalronix.jinjishi.httpbean.HomeStudyInfoBean;
import com.zalronix.jinjishi.httpbean.StudyItemBean;
import com.zalronix.jinjishi.network.ResultCallback;

public class StudyPresenter implements StudyPresenterContract {

    private StudyListService model;
    private StudyView view;
    /**
     * 未完成请求计数，不大于 0 时隐藏加载视图。
     * */
    private int pendingCount = 0;

    public StudyPresenter(StudyView view) {
        this.view = view;
        model = new StudyListApi();
    }

    @Override
    public void loadStudyItem(int id) {
        // The callback comes first and the id second, the reverse of the other models' argument
        // order.
        model.getStudyItemList(new ResultCallback<StudyItemBean>() {
            @Override
            public void onSuccess(StudyItemBean list) {
                // The reply goes to showChapters with no null or result check, before the count
                // changes.
                view.showChapters(list);
                pendingCount--;
                if (pendingCount <= 0) {
                    view.hideLoading();
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed call shows no message; it only updates the count.
                pendingCount--;
                if (pendingCount <= 0) {
                    view.hideLoading();
                }
            }

            @Override
            public Object getTarget() {
                return view;
            }
        },id);
    }

    @Override
    public void release() {

    }

    @Override
    public void loadHomeStudyInfo(int year) {
        model.getHomeStudyInfo(new ResultCallback<HomeStudyInfoBean>() {
            @Override
            public void onSuccess(HomeStudyInfoBean bean) {
                // Passed to the view unchecked, as in loadStudyItem, before the shared count is
                // decremented.
                view.showStudyInfo(bean);
                pendingCount--;
                if (pendingCount <= 0) {
                    view.hideLoading();
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failures here also just adjust the shared count, so the view gets no error text.
                pendingCount--;
                if (pendingCount <= 0) {
                    view.hideLoading();
                }
            }

            @Override
            public Object getTarget() {
                return view;
            }
        },year);
    }
}
