/*
 * Loads the home page for a HomeView through HomePageApi, passing the Context given at
 * construction to the model. Loading is shown first and hidden when a reply or failure arrives. A
 * result of "false" with errCode "100" goes to onSessionError, and any other "false" goes to
 * showError with the server message. A null reply shows "暂无数据", and any other reply passes its
 * data to showHomePage.
 */
package com.zalronix.jinjishi.presenter;

import android.content.Context;

import com.zalronix.jinjishi.api.HomePageApi;
import com.zalronix.jinjishi.contract.home.HomeModel;
import com.zalronix.jinjishi.contract.home.HomePresenterContract;
import com.zalronix.jinjishi.contract.home.HomeView;
import com.zalronix.jinjishi.httpbean.ZYHomePage;
import com.zalronix.jinjishi.network.ResultCallback;

public class HomePresenter implements HomePresenterContract {
    HomeModel model;
    HomeView view;
    /**
     * Held for the presenter's lifetime and handed to getHomePage on each load.
     */
    private Context context;

    public HomePresenter(Context context, HomeView view) {
        this.view = view;
        model = new HomePageApi();
        this.context = context;
    }

    @Override
    public void loadHomePage() {
        view.showLoading();
        model.getHomePage(context, new ResultCallback<ZYHomePage>() {

            @Override
            public void onSuccess(ZYHomePage zyHomePage) {
                view.hideLoading();
                if (zyHomePage != null) {
                    // Only the exact string "false" marks an error reply.
                    if ("false".equals(zyHomePage.getResult())) {
                        if ("100".equals(zyHomePage.getErrCode())) {
                            view.onSessionError(zyHomePage.getErrMsg());
                        } else {
                            view.showError(zyHomePage.getErrMsg());
                        }
                    } else {
                        // Only the data part of the reply is handed to the view.
                        view.showHomePage(zyHomePage.getData());
                    }
                } else {
                    view.showError("暂无数据");
                }
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                // Transport failures use showError, like the errors the server reports.
                view.showError(msg);
            }

            @Override
            public Object getTarget() {
                return view;
            }
        });
    }
}
