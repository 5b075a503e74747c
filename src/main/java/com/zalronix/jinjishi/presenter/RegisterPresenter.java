/*
 * Two calls share the callback built by callback(). register forwards all eight sign-up fields,
 * and resetPassword forwards only mobile, code and the new password, each to its own RegisterApi
 * method.
 */
package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.api.RegisterApi;
import com.zalronix.jinjishi.contract.RegisterContract;
import com.zalronix.jinjishi.httpbean.ZYRegisterBean;
import com.zalronix.jinjishi.network.ResultCallback;
import com.zalronix.jinjishi.utils.ToastUtils;

/**
 * Registers a user or resets a password (JingJiShiApi.ProductV2.Register / FindPassWord); both
 * replies go to onRegisterResult, a failed call to a toast.
 */
public class RegisterPresenter {

    private final RegisterApi model = new RegisterApi();
    private final RegisterContract.SmsCodeCallback view;

    public RegisterPresenter(RegisterContract.SmsCodeCallback view) {
        this.view = view;
    }

    public void register(String mobile, String code, String pwd, String loginTypeId, String modal, String openType, String openId, String quDaoBao) {
        model.register(mobile, code, pwd, loginTypeId, modal, openType, openId, quDaoBao, callback());
    }

    public void resetPassword(String mobile, String code, String pwd) {
        model.findPassword(mobile, code, pwd, callback());
    }

    /**
     * Builds a fresh callback each time. Since both calls use it, onRegisterResult gets the same
     * bean type from either and cannot tell which request it answers.
     */
    private ResultCallback<ZYRegisterBean> callback() {
        return new ResultCallback<ZYRegisterBean>() {
            @Override
            public void onSuccess(ZYRegisterBean bean) {
                // The bean goes on whatever its Result, so the view reads success or refusal
                // itself.
                view.onRegisterResult(bean);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public Object getTarget() {
                return view;
            }
        };
    }
}
