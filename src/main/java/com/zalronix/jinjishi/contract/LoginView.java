/*
 * Two SMS-code calls reply with ZYPhoneCodeBean: Callback's sendSmsCode also sends uId and
 * logTypeId, while SmsCallback's takes only the mobile and the type. LoginCallback receives the
 * two login replies, ZYLoginBean and ZYSFLogin.
 */
package com.zalronix.jinjishi.contract;

import com.zalronix.jinjishi.httpbean.ZYLoginBean;
import com.zalronix.jinjishi.httpbean.ZYPhoneCodeBean;
import com.zalronix.jinjishi.httpbean.ZYSFLogin;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * SMS codes (PhoneCodeRequest, JingJiShiApi.ProductV2.GetJiaoYanMa) and the login replies of the
 * register / forgot-password screen (ZYPhoneCodeActivity).
 */
public interface LoginView {

    interface Callback {
        /**
         * All four fields are strings in the order uId, logTypeId, mobile, type, so swapped values
         * still compile.
         */
        void sendSmsCode(String uId, String logTypeId, String mobile, String type, ResultCallback<ZYPhoneCodeBean> resultCallback);
    }

    interface SmsCallback {
        void sendSmsCodeByType(String mobile, String type, ResultCallback<ZYPhoneCodeBean> resultCallback);
    }

    interface LoginCallback {
        void onLoginResult(ZYLoginBean bean);

        void onSfLoginResult(ZYSFLogin login);
    }
}
