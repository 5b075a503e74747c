package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.PasswordConfirmContract;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.ZYAddressDelete;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

public class PasswordConfirmApi implements PasswordConfirmContract.PasswordConfirmService {

    @Override
    public void confirmPassword(String password, ResultCallback<ZYAddressDelete> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("Password", password);
        params.put("AppId", 15);

        String signature = params.encode(params);
        ApiClient2.getInstance("http://api.example/api/").create(ApiService2.class)
                .confirmPassword("JingJiShiApi.UserInfoApiV2.ConfirmThePassword", "2",
                        String.valueOf(System.currentTimeMillis()), signature)
                .a(a.a.a.b.a_2.a())
                .c(a.a.m.b_2.d())
                .f(new CallbackObserver<>(callback));
    }
}
