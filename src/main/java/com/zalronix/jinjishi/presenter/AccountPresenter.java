package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.contract.LoginView;

/**
 * The password / third-party login of the register screen. The screen builds it and calls
 * nothing on it, so it only keeps its view.
 */
public class AccountPresenter {

    private final LoginView.LoginCallback view;

    public AccountPresenter(LoginView.LoginCallback view) {
        this.view = view;
    }
}
