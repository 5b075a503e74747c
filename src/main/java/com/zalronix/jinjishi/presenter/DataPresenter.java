/*
 * Requests the unfinished work of an exam directory through UnfinishedWorkApi and hands each reply
 * straight to the study view.
 */
package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.api.UnfinishedWorkApi;
import com.zalronix.jinjishi.contract.HomeContract;
import com.zalronix.jinjishi.httpbean.ZYWeiWanChengBean;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * Loads the user's unfinished paper for the study page's card; a failed call leaves the card as
 * it is.
 */
public class DataPresenter {

    private final UnfinishedWorkApi model = new UnfinishedWorkApi();
    private final HomeContract.StudyView view;

    public DataPresenter(HomeContract.StudyView view) {
        this.view = view;
    }

    public void loadData(int eDirId) {
        model.loadUnfinishedWork(eDirId, new ResultCallback<ZYWeiWanChengBean>() {
            @Override
            public void onSuccess(ZYWeiWanChengBean bean) {
                // The bean is passed on whether its Result is true or false, so the view must read
                // it.
                view.onWeiWanChengLoaded(bean);
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public Object getTarget() {
                return view;
            }
        });
    }
}
