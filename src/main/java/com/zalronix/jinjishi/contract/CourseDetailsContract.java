/*
 * Only the view side is declared: the screen gets the pay reply as a ZYPayBean and another reply
 * as an EmptyBean.
 */
package com.zalronix.jinjishi.contract;

import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.ZYPayBean;
import com.zalronix.jinjishi.network.BaseView;

/**
 * The course package detail screen, fed by CoursePresenter.
 */
public interface CourseDetailsContract {

    interface CourseDetailsView extends BaseView {
        void onPayInfoLoaded(ZYPayBean data);

        void onEmptyResult(EmptyBean bean);
    }
}
