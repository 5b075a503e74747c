/*
 * Two unrelated calls share one client: an app update check and a coupon claim. Both build a
 * RequestParams map and encode it into a req string. Both send that string with a method name,
 * version "2" and the current millisecond time, run on the io scheduler and report to the callback
 * on the main thread. Only the coupon claim carries the user's session credentials; the update
 * check sends just an app id and a Packages value and so does not read UserSession at all.
 */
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AppApi implements AppUpdateContract.AppUpdateService {
    @Override
    public void checkAppUpdate(String appId, ResultCallback<ZYUpdateVersion> callback) {
        RequestParams parms = new RequestParams();
        // Here appId comes from the caller, while the coupon call below sends the fixed value 15.
        parms.put("AppId", appId);
        parms.put("Packages", "32");
        String req = parms.encode(parms);
        ApiClient2.getInstance("https://service.example/api/")
                .create(ApiService2.class)
                .getAppUpdate("Common.app.AppUpdate", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver(callback));
    }

    /**
     * 领取优惠券
     */
    @Override
    public void claimCoupon(final ResultCallback<EmptyBean> callback) {
        // Only the session credentials and the app id are sent, so the client does not choose
        // which coupon is claimed; the choice is left to Common.Users.InsertYouHuiJuan.
        RequestParams parms = new RequestParams();
        parms.put("UserGroupId", UserSession.getUserGroupId());
        parms.put("UserAuthKey", UserSession.getUserAuthKey());
        parms.put("AppId", 15);
        String req = parms.encode(parms);
        ApiClient2.getInstance("https://service.example/api/")
                .create(ApiService2.class)
                .insertCoupon("Common.Users.InsertYouHuiJuan", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver(callback));
    }
}
