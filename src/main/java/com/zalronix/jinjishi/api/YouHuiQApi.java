/*
 * Loads the coupon list for the current session from YouHuiJuanList, sending only the session
 * credentials and the app id. The encoded req is posted with version "2" and the current
 * millisecond time. The work is subscribed on the io scheduler, and the YouHuiQBean result is
 * observed on the main thread and passed to the BeanCallback.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.YouHuiQBean;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.BeanCallback;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class YouHuiQApi {
    //优惠券
    public void loadYouHuiQList(BeanCallback<YouHuiQBean> callback){
        RequestParams parms = new RequestParams();
        parms.put("UserGroupId", UserSession.getUserGroupId());
        parms.put("UserAuthKey", UserSession.getUserAuthKey());
        parms.put("AppId",15);
        String req = parms.encode(parms);
        ApiClient2.getInstance("https://service.example/api/")
                .create(ApiService2.class)
                .getCouponList("JingJiShiApi.KeChengV2.YouHuiJuanList", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver(callback));
    }
}
