package com.zalronix.jinjishi.contract;

import com.zalronix.jinjishi.httpbean.ZYPhoneCodeBean;

/**
 * The SMS code of the register / forgot-password screen (ZYPhoneCodeActivity, SmsCodePresenter).
 */
public interface LoginContract {

    interface SendCodeCallback {
        void onSendCodeResult(ZYPhoneCodeBean bean);
    }
}
