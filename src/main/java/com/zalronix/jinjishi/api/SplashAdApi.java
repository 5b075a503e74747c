/*
 * Fetches two kinds of ads: the splash image and a pop-up ad. It is the only class in this package
 * that implements no contract interface. Both of its methods call through ApiService with "1" as
 * the second argument. Each encodes the session credentials and the app id into one sign string,
 * runs the call on an io thread and hands the reply to its callback on the main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.network.ApiService;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.ADBean;
import com.zalronix.jinjishi.httpbean.AlertGuangGaoBean;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.BeanCallback;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashAdApi {

    //获取开屏广告
    public void getSplashAd(BeanCallback<ADBean> adBeanCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 15);
        String sign = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/").create(ApiService.class)
                .getAd("Common.APP.GetKaiPinTu", "1", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CallbackObserver<>(adBeanCallback));
    }
    // 获取弹出框广告
    public void getAlertAd(ResultCallback<AlertGuangGaoBean> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 15);
        // The params are identical to getSplashAd's; only the remote method name and the
        // AlertGuangGaoBean reply type differ.
        String sign = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/").create(ApiService.class)
                .getAlertAd("Common.App.GetAlertGuangGao", "1", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CallbackObserver<>(resultCallback));
    }

}
