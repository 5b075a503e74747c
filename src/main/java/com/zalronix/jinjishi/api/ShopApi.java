/*
 * Wraps two package calls. One fetches details for a package id as a ZYPayBean; the other,
 * claimPackage, sends the same id to a different remote method. Both put the session group id, the
 * auth key, the package id and the app id into RequestParams and encode them into one sign string.
 * Each then calls the service with a millisecond timestamp on an io thread and reports to its
 * callback on the main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.shop.ShopService;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.ZYPayBean;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShopApi implements ShopService {
    @Override
    public void getShopDetails(String PackageId, ResultCallback<ZYPayBean> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        // PackageId is sent as given; nothing here checks it before the request goes out.
        params.put("PackageId", PackageId);
        params.put("AppId", 15);
        String sign = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .getShopDetails("Common.KeCheng.GetShopDetails", "2", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CallbackObserver<>(resultCallback));
    }

    @Override
    public void claimPackage(String PackageId, ResultCallback<EmptyBean> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("PackageId", PackageId);
        params.put("AppId", 15);
        // The params match getShopDetails exactly, so only the remote method name and the
        // EmptyBean reply type tell the two requests apart.
        String sign = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .insertLingYuanTaoCan("JingJiShiApi.KeChengV2.InsertLingYuanTaoCan", "2", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CallbackObserver<>(resultCallback));
    }
}
