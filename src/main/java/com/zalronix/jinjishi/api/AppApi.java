package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.AppUpdateContract;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.ZYUpdateVersion;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

public class AppApi implements AppUpdateContract.AppUpdateService {
    @Override
    public void checkAppUpdate(String appId, ResultCallback<ZYUpdateVersion> callback) {
        RequestParams parms = new RequestParams();
        parms.put("AppId", appId);
        parms.put("Packages", "32");
        String req = parms.encode(parms);
        ApiClient2.forBaseUrl("http://service.example/api/")
                .a(ApiService2.class)
                .getAppUpdate("Common.app.AppUpdate", "2", String.valueOf(System.currentTimeMillis()), req)
                .a(a.a.a.b.a_2.a())
                .c(a.a.m.b_2.d())
                .f(new CallbackObserver(callback));
    }

    /**
     * 领取优惠券
     */
    @Override
    public void claimCoupon(final ResultCallback<EmptyBean> callback) {
        RequestParams parms = new RequestParams();
        parms.put("UserGroupId", UserSession.getUserGroupId());
        parms.put("UserAuthKey", UserSession.getUserAuthKey());
        parms.put("AppId", 15);
        String req = parms.encode(parms);
        ApiClient2.forBaseUrl("http://service.example/api/")
                .a(ApiService2.class)
                .insertCoupon("Common.Users.InsertYouHuiJuan", "2", String.valueOf(System.currentTimeMillis()), req)
                .a(a.a.a.b.a_2.a())
                .c(a.a.m.b_2.d())
                .f(new CallbackObserver(callback));
    }
}
