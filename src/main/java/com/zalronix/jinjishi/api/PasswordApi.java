/*
 * Changes a password using a user name, a verification code and the new password, and reads
 * nothing from UserSession. The timestamp is put into the params before encoding. The service then
 * receives only the method name, version "1" and the encoded string, with no separate timestamp
 * argument. The call runs on the io scheduler and reports to the callback on the main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.SmsCodeContract;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.httpbean.ZYZhaoHuiPassword;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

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
        // TimeStamp must be added before encode so that it is part of the encoded string; adding
        // it afterwards would leave it out of what is sent.
        parms.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        String sign = parms.encode(parms);

        ApiClient2.getInstance("https://service.example/api/")
                .create(ApiService2.class)
                .changePassword("Android.Auth.ChangePassword", "1", sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver(callback));
    }
}
