package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.CarouselContract.UserInfoModel;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.ZYGetUserInfo;
import com.zalronix.jinjishi.httpbean.ZYMessageList;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

public class UserInfoApi implements UserInfoModel {
    @Override
    public void getUserInfo(ResultCallback<ZYGetUserInfo> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 15);
        String sign = params.serialize(params);
        ApiClient2.forBaseUrl("http://api.example/api/").create(ApiService2.class)
                .getUserInfo("JingJiShiApi.UserInfoApiV2.GetUserInfor", "2", String.valueOf(System.currentTimeMillis()), sign)
                .a(a.a.a.b.a_2.a()).c(a.a.m.b_2.d()).f(new CallbackObserver<>(resultCallback));
    }

    @Override
    public void getMessageList(ResultCallback<ZYMessageList> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("WeiZhi", "10");
        params.put("AppId", 15);
        String sign = params.encodeParams(params);
        ApiClient2.forBaseUrl("http://api.example/api/").create(ApiService2.class)
                .getMessageList("JingJiShiApi.ProductV2.GetZiXunData", "2", String.valueOf(System.currentTimeMillis()), sign)
                .a(a.a.a.b.a_2.a()).c(a.a.m.b_2.d()).f(new CallbackObserver<>(resultCallback));
    }
}
