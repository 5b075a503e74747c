/*
 * Fetches the user's profile and a message list. Both send the session group id, the auth key and
 * the app id, encoded into a sign string, together with the current time. The message list also
 * fixes WeiZhi to "10". Both calls run on an io thread and deliver their typed reply on the main
 * thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.UserInfoPageContract.UserInfoModel;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.ZYGetUserInfo;
import com.zalronix.jinjishi.httpbean.ZYMessageList;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserInfoApi implements UserInfoModel {
    @Override
    public void getUserInfo(ResultCallback<ZYGetUserInfo> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 15);
        String sign = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .getUserInfo("JingJiShiApi.UserInfoApiV2.GetUserInfor", "2", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CallbackObserver<>(resultCallback));
    }

    @Override
    public void getMessageList(ResultCallback<ZYMessageList> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        // WeiZhi is fixed here to the string "10", while CarouselApi.getCarousel takes its WeiZhi
        // from the caller.
        params.put("WeiZhi", "10");
        params.put("AppId", 15);
        String sign = params.encode(params);
        // The message list is read through GetZiXunData in the ProductV2 group, not the
        // UserInfoApiV2 group that getUserInfo uses.
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .getMessageList("JingJiShiApi.ProductV2.GetZiXunData", "2", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CallbackObserver<>(resultCallback));
    }
}
