package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.SmsCodeContract;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.httpbean.ZYZhaoHuiPassword;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

public class PasswordApi implements SmsCodeContract.PasswordService {

    /**
     * 修改密码
     */
    @Override
    public void changePassword(String name, String code, String pwd, ResultCallback<ZYZhaoHuiPassword> callback) {
        RequestParams parms = new RequestParams();
        parms.put("UserName", name);
        parms.put("XiaoYanMa", code);
        parms.put("Password", pwd);
        parms.put("AppId", 15);
        parms.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        String sign = parms.encrypt(parms);

        ApiClient2.forBaseUrl("http://service.example/api/")
                .a(ApiService2.class)
                .changePassword("Android.Auth.ChangePassword", "1", sign)
                .a(a.a.a.b.a_2.a())
                .c(a.a.m.b_2.d())
                .f(new CallbackObserver(callback));
    }
}
