/*
 * Creates an account and resets a password through the remote API, and both return a
 * ZYRegisterBean to a ResultCallback. Neither method reads UserSession, unlike the other request
 * classes in this package. register sends the mobile, captcha, password, login type, modal, open
 * type, open id and qudaoBao. findPassword sends only the mobile, JiaoYanMa and PassWord. Both go
 * through the same ApiService2 register call, differing only in the server method name, and report
 * on the main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.RegisterContract;
import com.zalronix.jinjishi.httpbean.ZYRegisterBean;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;
import com.zalronix.jinjishi.network.ApiService2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterApi implements RegisterContract.RegisterApiContract, RegisterContract.FindPasswordContract {

    /*注册*/
    @Override
    public void register(String number, String captcha, String password, String loginTypeId, String modal, String openType, String openId, String qudaoBao, final ResultCallback<ZYRegisterBean> resultCallback) {
        RequestParams params = new RequestParams();
        // The argument is called number but its key is Mobile; captcha likewise goes out as
        // JiaoYanMa and qudaoBao as QuDaoBao.
        params.put("Mobile", number);
        params.put("QuDaoBao", qudaoBao);
        params.put("JiaoYanMa", captcha);
        params.put("PassWord", password);
        params.put("LoginTypeId", loginTypeId);
        params.put("Modal", modal);
        params.put("OpenType", openType);
        params.put("OpenId", openId);
        params.put("AppId", 15);
        String req = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .register("JingJiShiApi.ProductV2.Register", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<ZYRegisterBean>(resultCallback));
    }

    /*找回密码*/
    @Override
    public void findPassword(String mobile, String jiaoYanMa, String passWord, final ResultCallback<ZYRegisterBean> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("Mobile", mobile);
        params.put("JiaoYanMa", jiaoYanMa);
        params.put("PassWord", passWord);
        params.put("AppId", 15);
        String req = params.encode(params);
        // Reuses the register call of ApiService2 and its ZYRegisterBean result type; only the
        // server method name FindPassWord tells the two requests apart.
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .register("JingJiShiApi.ProductV2.FindPassWord", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<ZYRegisterBean>(resultCallback));
    }
}
