/*
 * Turns the screen's two requests into QuickLoginApi calls and routes each reply back through
 * LoginView.LoginCallback. Transport failures and refused code sends both end in showError, so the
 * screen has one error path for the code step. The login step has two paths: a reply of any
 * content goes to onLoginResult, and only a transport failure goes to showError.
 */
package com.zalronix.jinjishi.m;

import com.zalronix.jinjishi.api.QuickLoginApi;
import com.zalronix.jinjishi.httpbean.ZYLoginBean;
import com.zalronix.jinjishi.httpbean.ZYZhaoHuiPassword;
import com.zalronix.jinjishi.n.LoginView;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * SMS login: sends the code (a refused send shows its errMsg) and logs in with phone and code; the
 * login reply goes to the screen as it is, which checks its Result.
 */
public class LoginPresenter {
    /**
     * Receives every outcome, and each callback also hands it out from getTarget.
     */
    private final LoginView.LoginCallback view;
    /**
     * Each presenter builds its own QuickLoginApi and never swaps it.
     */
    private final QuickLoginApi api = new QuickLoginApi();

    public LoginPresenter(LoginView.LoginCallback view) {
        this.view = view;
    }

    public void getVerifyCode(int type, String phone) {
        api.getVerifyCode(type, phone, new ResultCallback<ZYZhaoHuiPassword>() {
            @Override
            public void onSuccess(ZYZhaoHuiPassword password) {
                // The result is compared case-sensitively with the text "true", so a null result,
                // "True" or "1" all count as refused and show errMsg.
                if ("true".equals(password.getResult())) {
                    view.onSendCodeResult(password);
                } else {
                    view.showError(password.getErrMsg());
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

    /**
     * The five values pass to QuickLoginApi.login unchanged; nothing here checks them for null or
     * empty.
     */
    public void login(String phone, String code, String brand, String interestId, String channelId) {
        api.login(phone, code, brand, interestId, channelId, new ResultCallback<ZYLoginBean>() {
            @Override
            public void onSuccess(ZYLoginBean loginBean) {
                view.onLoginResult(loginBean);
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
