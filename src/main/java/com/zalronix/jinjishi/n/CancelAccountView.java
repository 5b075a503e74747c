package com.zalronix.jinjishi.n;

import com.zalronix.jinjishi.httpbean.ZYZhaoHuiPassword;
import com.zalronix.jinjishi.network.BaseView;

/** The account-cancelling screen as m.CancelAccountPresenter drives it. */
public interface CancelAccountView {

    interface CancelCallback extends BaseView {

        void onRequestError(Object result);

        void onAccountCancel(Object result, Object extra);

        /** extra 1: the SMS code was sent; 2: the reply to the cancelling. */
        void onVerifyResult(ZYZhaoHuiPassword result, int extra);
    }
}
