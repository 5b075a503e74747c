/*
 * Requests ads from SplashAdApi for a BaseView, and each method does nothing when the view is
 * null. loadAd hands the model a BeanCallback built around the view. loadAlertAd uses its own
 * callback, which passes the bean to showData or, on failure, hides loading and shows the message.
 */
package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.api.SplashAdApi;
import com.zalronix.jinjishi.httpbean.ADBean;
import com.zalronix.jinjishi.httpbean.AlertGuangGaoBean;
import com.zalronix.jinjishi.network.BaseView;
import com.zalronix.jinjishi.network.BeanCallback;
import com.zalronix.jinjishi.network.ResultCallback;

public class AdPresenter {
    private BaseView view;
    private SplashAdApi model;

    public AdPresenter(BaseView view) {
        this.view = view;
        this.model = new SplashAdApi();
    }

    public void loadAd() {
        // view is set only by the constructor, so this check skips the call only when the
        // presenter was built with null.
        if (view != null) {
            model.getSplashAd(new BeanCallback<ADBean>(view));
        }
    }

    public void loadAlertAd() {
        if (view != null) {
            model.getAlertAd(new ResultCallback<AlertGuangGaoBean>() {
                @Override
                public void onSuccess(AlertGuangGaoBean alertGuangGaoBean) {
                    // The bean goes to showData as received; no result or error code is checked
                    // here.
                    view.showData(alertGuangGaoBean);
                }

                @Override
                public void onFailure(String msg) {
                    view.hideLoading();
                    view.showError(msg);
                }

                @Override
                public Object getTarget() {
                    return view;
                }
            });
        }
    }
}
