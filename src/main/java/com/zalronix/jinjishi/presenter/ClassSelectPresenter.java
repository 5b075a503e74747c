package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.api.ClassSelectApi;
import com.zalronix.jinjishi.contract.ClassSelectContract;
import com.zalronix.jinjishi.httpbean.ClassSelectBean;
import com.zalronix.jinjishi.network.BeanCallback;

/**
 * Loads the subject list for the study tab. A failed call goes to the view's showError, an
 * expired session to onSessionError; a reply is handed to onDataLoaded.
 */
public class ClassSelectPresenter {

    private final ClassSelectApi model = new ClassSelectApi();
    private ClassSelectContract.ClassSelectView view;

    public void attachView(ClassSelectContract.ClassSelectView view) {
        this.view = view;
    }

    public void loadSubjects() {
        model.loadClassSelect(new BeanCallback<ClassSelectBean>(view) {
            @Override
            public void onSuccess(ClassSelectBean bean) {
                super.onSuccess(bean);
                view.onDataLoaded(bean);
            }
        });
    }
}
