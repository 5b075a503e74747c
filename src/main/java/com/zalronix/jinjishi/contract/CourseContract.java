package com.zalronix.jinjishi.contract;

import com.zalronix.jinjishi.httpbean.ZYCurriculumBean;
import com.zalronix.jinjishi.network.BaseView;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * The course tab's package list: the page (CourseItemFragment) and the recommended-shop call.
 */
public interface CourseContract {

    interface CourseView extends BaseView {
        void onCurriculumLoaded(ZYCurriculumBean bean);

        void finishRefresh();
    }

    interface ShopRecommendService {
        void getShopRecommendations(String subjectId, String pageIndex, String pageSize, ResultCallback<ZYCurriculumBean> callback);
    }
}
