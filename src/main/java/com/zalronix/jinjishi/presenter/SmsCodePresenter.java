/*
 * Forwards the user id, login type, mobile and type to PhoneCodeRequest in one call and passes the
 * reply bean unchecked to the view.
 */
package com.zalronix.jinjishi.presenter;

import android.content.Context;

import com.zalronix.jinjishi.api.PhoneCodeRequest;
import com.zalronix.jinjishi.contract.LoginContract;
import com.zalronix.jinjishi.contract.LoginView;
import com.zalronix.jinjishi.httpbean.ZYPhoneCodeBean;
import com.zalronix.jinjishi.network.ResultCallback;
import com.zalronix.jinjishi.utils.ToastUtils;

/**
 * Sends the SMS code of the register / forgot-password screen (JingJiShiApi.ProductV2.GetJiaoYanMa);
 * the reply goes to the view, a failed call to a toast.
 */
public class SmsCodePresenter {

    private final LoginView.Callback model = new PhoneCodeRequest();
    private final LoginContract.SendCodeCallback view;

    public SmsCodePresenter(LoginContract.SendCodeCallback view, Context context) {
        this.view = view;
    }

    public void sendSmsCode(String uId, String logTypeId, String mobile, String type) {
        model.sendSmsCode(uId, logTypeId, mobile, type, new ResultCallback<ZYPhoneCodeBean>() {
            @Override
            public void onSuccess(ZYPhoneCodeBean bean) {
                // Result is not read here, so a refused send also reaches onSendCodeResult and the
                // view must check it.
                view.onSendCodeResult(bean);
            }

            @Override
            public void onFailure(String msg) {
                // No view method runs on failure; the message shows only as a toast.
                ToastUtils.show(msg);
            }

            @Override
            public Object getTarget() {
                return view;
            }
        });
    }
}
