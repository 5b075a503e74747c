package com.zalronix.jinjishi.api;

import android.content.Context;

import com.zalronix.jinjishi.contract.home.HomeModel;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.httpbean.ZYHomePage;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

public class HomePageApi implements HomeModel {
    @Override
    public void getHomePage(Context context, ResultCallback<ZYHomePage> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("", "");
        params.put("AppId", 15);
        String sign = params.encodeParams(params);
        ApiClient2.forBaseUrl("http://api.example/api/").create(ApiService2.class)
                .getHomePage("JingJiShiApi.TiKuV2.GetDefaultGuangGao", "2", String.valueOf(System.currentTimeMillis()), sign)
                .a(a.a.a.b.a_2.a()).c(a.a.m.b_2.d()).f(new CallbackObserver<>(resultCallback));
    }
}
