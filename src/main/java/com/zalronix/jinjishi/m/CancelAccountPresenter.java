/*
 * Sends both requests through one QuickLoginApi. Each reply goes to a Callback made for that call,
 * which remembers its step and picks the view method by checking the reply in a fixed order.
 */
package com.zalronix.jinjishi.m;

import com.zalronix.jinjishi.api.QuickLoginApi;
import com.zalronix.jinjishi.httpbean.ZYZhaoHuiPassword;
import com.zalronix.jinjishi.n.CancelAccountView;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * Account cancelling: the SMS code (a sent code is onVerifyResult 1, a refused send shows its
 * errMsg) and the cancelling itself (onVerifyResult 2, unless the session has expired); a failed
 * call goes to onRequestError.
 */
public class CancelAccountPresenter {
    private final CancelAccountView.CancelCallback view;
    private final QuickLoginApi api = new QuickLoginApi();

    public CancelAccountPresenter(CancelAccountView.CancelCallback view) {
        this.view = view;
    }

    public void getVerifyCode(int type, String phone) {
        api.getVerifyCode(type, phone, new Callback(1));
    }

    public void cancelAccount(String code, String phone) {
        api.cancelAccount(code, phone, new Callback(2));
    }

    private class Callback implements ResultCallback<ZYZhaoHuiPassword> {
        private final int step;

        Callback(int step) {
            this.step = step;
        }

        @Override
        public void onSuccess(ZYZhaoHuiPassword result) {
            // Checked first for both steps, so Result "false" with ErrCode "100" goes to
            // onSessionError even during the code request. Calling equals on the constant keeps a
            // null Result or ErrCode from throwing.
            if ("false".equals(result.getResult()) && "100".equals(result.getErrCode())) {
                view.onSessionError(result.getErrMsg());
            } else if (step == 1 && !"true".equals(result.getResult())) {
                view.showError(result.getErrMsg());
            } else {
                view.onVerifyResult(result, step);
            }
        }

        @Override
        public void onFailure(String msg) {
            view.onRequestError(msg);
        }

        @Override
        public Object getTarget() {
            return view;
        }
    }
}
