package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.httpbean.ZYLiveClass;
import com.zalronix.jinjishi.contract.LiveClassContract;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

public class LiveClassRequest implements LiveClassContract.Callback {

    @Override
    public void getLiveClassList(ResultCallback<ZYLiveClass> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId",15);
        String sign = params.toBody(params);
        ApiClient2.getInstance("http://backend.service.example/api/")
                .create(ApiService2.class)
                .getLiveClassData("JingJiShiApi.UserInfoApiV2.LiveClassData", "2", String.valueOf(System.currentTimeMillis()),sign)
                .a(a.a.a.b.a_2.a())
                .c(a.a.m.b_2.d())
                .f(new CallbackObserver<>(resultCallback));
    }
}
