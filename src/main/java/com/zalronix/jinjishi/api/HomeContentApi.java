/*
 * Fetches two kinds of home-screen content: a paged consultation list as ZYFragmentConsultation,
 * and hot recommendations as ZYRecommendation. Both are chosen by a position value, weiZhi. Each
 * method builds its own RequestParams, encodes it, and calls a different ApiService2 endpoint.
 * Unlike most request classes here, neither method sends the UserSession group id or auth key.
 */
package com.zalronix.jinjishi.api;

import android.content.Context;

import com.zalronix.jinjishi.contract.HomeContentContract;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.httpbean.ZYFragmentConsultation;
import com.zalronix.jinjishi.httpbean.ZYRecommendation;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeContentApi implements HomeContentContract.HomeContentService {

    @Override
    public void getConsultationData(Context context, String weiZhi, String pageIndex,
                                    String pageSize, ResultCallback<ZYFragmentConsultation> callback) {
        // Only the position, the paging values and the AppId are signed, so this request carries
        // nothing that identifies the user.
        RequestParams params = new RequestParams();
        params.put("WeiZhi", weiZhi);
        params.put("PageIndex", pageIndex);
        // The page index and page size are strings and are passed through unparsed, so any format
        // the caller supplies is sent as it is.
        params.put("PageSize", pageSize);
        params.put("AppId", 15);

        String signature = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .getConsultationData("JingJiShiApi.ProductV2.GetZiXunData", "2",
                        String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }

    @Override
    public void getRecommendations(Context context, String weiZhi, ResultCallback<ZYRecommendation> callback) {
        // Just two keys go into this request, the position and the AppId, so the result depends
        // only on weiZhi.
        RequestParams params = new RequestParams();
        params.put("WeiZhi", weiZhi);
        params.put("AppId", 15);
        String signature = params.encode(params);
        // The ApiService2 method is getHotRecommendations, while the remote method name is
        // ReMenTuiJian. The proxy method and the remote name are set independently in each call.
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .getHotRecommendations("JingJiShiApi.ProductV2.ReMenTuiJian", "2",
                        String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }
}
