/*
 * StudyListService makes the three calls with a ResultCallback, and StudyPresenterContract is the
 * page's side, taking only subject ids. StudyView receives the replies: ZYShouYeListBean in
 * onHomeListLoaded, StudyItemBean in showChapters and HomeStudyInfoBean in showStudyInfo.
 */
package com.zalronix.jinjishi.contract;

import com.zalronix.jinjishi.httpbean.HomeStudyInfoBean;
import com.zalronix.jinjishi.httpbean.StudyItemBean;
import com.zalronix.jinjishi.httpbean.ZYBaseHttpBean;
import com.zalronix.jinjishi.httpbean.ZYShouYeListBean;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * A subject's study page (ZYStudyItemFragment): its statistics, chapter list and unfinished paper.
 */
public interface HomeContract {

    interface StudyView {
        void showChapters(StudyItemBean bean);

        void showStudyInfo(HomeStudyInfoBean bean);

        void hideLoading();

        /** The ZYWeiWanChengBean of JingJiShiApi.TiKuV2.GetWeiWanCheng. */
        void onWeiWanChengLoaded(ZYBaseHttpBean bean);

        void onHomeListLoaded(ZYShouYeListBean bean);
    }

    interface StudyListService {
        void getStudyList(ResultCallback<ZYShouYeListBean> resultCallback);

        /**
         * Here the callback comes first and subjectId last; getStudyList takes no subject at all.
         */
        void getStudyItemList(ResultCallback<StudyItemBean> resultCallback, int subjectId);

        void getHomeStudyInfo(ResultCallback<HomeStudyInfoBean> resultCallback, int subjectId);
    }

    interface StudyPresenterContract {
        void loadStudyItem(int subjectId);

        void release();

        void loadHomeStudyInfo(int subjectId);
    }
}
