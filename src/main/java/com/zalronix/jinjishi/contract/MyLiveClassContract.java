/*
 * getMyLiveClassList takes only the exam id and answers through its callback. The view gets the
 * ZYMyLiveClassBean in onLiveClassLoaded and a separate onFinishRefresh that carries no data.
 */
package com.zalronix.jinjishi.contract;

import com.zalronix.jinjishi.httpbean.ZYMyLiveClassBean;
import com.zalronix.jinjishi.network.BaseView;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * My live classes: the page (ZYLiveFragment) and its call (MyLiveClassRequest).
 */
public interface MyLiveClassContract {

    interface MyLiveClassView extends BaseView {
        void onLiveClassLoaded(ZYMyLiveClassBean bean);

        void onFinishRefresh();
    }

    interface Callback {
        void getMyLiveClassList(String examId, ResultCallback<ZYMyLiveClassBean> resultCallback);
    }
}
