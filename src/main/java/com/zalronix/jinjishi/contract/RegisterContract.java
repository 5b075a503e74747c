/*
 * Declares the two account calls, registration and password reset, and the listener a screen
 * implements to receive the registration reply. Both calls are asynchronous and deliver the same
 * ZYRegisterBean result through a ResultCallback.
 */
package com.zalronix.jinjishi.contract;

import com.zalronix.jinjishi.httpbean.ZYRegisterBean;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * Registering and resetting the password (RegisterApi: JingJiShiApi.ProductV2.Register and
 * FindPassWord) for ZYPhoneCodeActivity.
 */
public interface RegisterContract {

    interface RegisterApiContract {
        void register(String number, String captcha, String password, String loginTypeId, String modal, String openType, String openId, String qudaoBao, ResultCallback<ZYRegisterBean> resultCallback);
    }

    interface FindPasswordContract {
        void findPassword(String mobile, String jiaoYanMa, String passWord, ResultCallback<ZYRegisterBean> resultCallback);
    }

    interface SmsCodeCallback {
        void onRegisterResult(ZYRegisterBean bean);
    }
}
