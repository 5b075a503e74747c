package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.api.ShopRecommendApi;
import com.zalronix.jinjishi.contract.CourseContract;
import com.zalronix.jinjishi.httpbean.ZYCurriculumBean;
import com.zalronix.jinjishi.model.CourseListModel;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * Loads one page of the course tab's packages for a subject. The page shows its own load states,
 * so the list-state helper it passes (null on the course tab) is not needed here.
 */
public class CourseListPresenter {
    private final CourseContract.CourseView view;
    private final CourseContract.ShopRecommendService service = new ShopRecommendApi();

    public CourseListPresenter(CourseContract.CourseView view, CourseListModel courseListModel) {
        this.view = view;
    }

    /**
     * @param showLoading 1 for a first load or refresh (shows the loading state), 0 for load-more
     */
    public void loadCourseList(int showLoading, String subjectId, String pageIndex, String pageSize) {
        if (showLoading == 1) {
            view.showLoading();
        }
        service.getShopRecommendations(subjectId, pageIndex, pageSize, new ResultCallback<ZYCurriculumBean>() {
            @Override
            public void onSuccess(ZYCurriculumBean bean) {
                // finishRefresh shows the content, so it goes first and the reply may then
                // show the empty or error state.
                view.finishRefresh();
                view.onCurriculumLoaded(bean);
            }

            @Override
            public void onFailure(String msg) {
                view.finishRefresh();
                view.showError(msg);
            }

            @Override
            public Object getTarget() {
                return view;
            }
        });
    }
}
