/*
 * Fetches a package's payment details through ShopService and splits the reply in one callback. A
 * refusal with errCode "100" goes to the view's session handler, and any other reply, including
 * other refusals, reaches onPayInfoLoaded. A failed call reaches showError.
 */
package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.api.ShopApi;
import com.zalronix.jinjishi.contract.CourseDetailsContract;
import com.zalronix.jinjishi.contract.shop.ShopService;
import com.zalronix.jinjishi.httpbean.ZYPayBean;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * Loads a course package's price, ownership and images for the detail screen.
 */
public class CoursePresenter {
    private final CourseDetailsContract.CourseDetailsView view;
    private final ShopService service = new ShopApi();

    public CoursePresenter(CourseDetailsContract.CourseDetailsView view) {
        this.view = view;
    }

    public void loadCourseDetails(String packageId) {
        service.getShopDetails(packageId, new ResultCallback<ZYPayBean>() {
            @Override
            public void onSuccess(ZYPayBean bean) {
                // Both checks put the constant first, so a null Result or ErrCode fails the test
                // and the bean falls through to onPayInfoLoaded; for example Result "false" with
                // errCode "200" is still shown as pay info.
                if ("false".equals(bean.getResult()) && "100".equals(bean.getErrCode())) {
                    view.onSessionError(bean.getErrMsg());
                } else {
                    view.onPayInfoLoaded(bean);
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
        });
    }
}
