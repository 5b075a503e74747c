/*
 * Covers two remote methods. One loads carousel items for a given WeiZhi value; the other reports
 * a click on an item by its table id. Each builds a RequestParams and encodes it into a sign
 * string. It then calls the service with a millisecond timestamp on an io thread and delivers the
 * typed reply to the callback on the Android main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.CarouselContract.CarouselService;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.ZYInformationCarousel;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CarouselApi implements CarouselService {
    @Override
    public void getCarousel(String WeiZhi, ResultCallback<ZYInformationCarousel> resultCallback) {
        RequestParams params = new RequestParams();
        // The carousel query puts no UserSession values into its params, only the caller's WeiZhi,
        // passed as given, and the app id.
        params.put("WeiZhi", WeiZhi);
        params.put("AppId", 15);
        String sign = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .getInformationCarousel("JingJiShiApi.UserInfoApiV2.GetZiXunLunBo", "2", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CallbackObserver<>(resultCallback));
    }

    @Override
    public void clickAd(String TableId, ResultCallback<EmptyBean> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        // Unlike the carousel query, the click report also carries the session group id and auth
        // key along with the clicked TableId.
        params.put("TableId", TableId);
        params.put("AppId", 15);
        String sign = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .adClick("Common.APP.AdClick", "2", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CallbackObserver<>(resultCallback));
    }
}
