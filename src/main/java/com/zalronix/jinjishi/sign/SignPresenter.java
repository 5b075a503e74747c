package com.zalronix.jinjishi.sign;

import com.zalronix.jinjishi.api.SignApi;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * Asks for today's sign-in state or signs in, and hands the reply to the view's onObjectResult.
 * A failed call leaves the view as it is.
 */
public class SignPresenter {

    private final SignContract.SignService model = new SignApi();
    private final SignContract.SignView view;

    public SignPresenter(SignContract.SignView view) {
        this.view = view;
    }

    public void checkSignIn() {
        model.checkSignIn(deliver());
    }

    public void signIn() {
        model.signIn(deliver());
    }

    private <T> ResultCallback<T> deliver() {
        return new ResultCallback<T>() {
            @Override
            public void onSuccess(T bean) {
                view.onObjectResult(bean);
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public Object getTarget() {
                return view;
            }
        };
    }
}
