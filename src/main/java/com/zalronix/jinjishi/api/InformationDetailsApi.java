/*
 * Loads the details of one information item, picked by a table id and a source id. Both ids, the
 * session group id and the app id are encoded into a sign string. That string is sent with the
 * remote method name and the current time. The reply is delivered to the ZYInformationDetails
 * callback on the main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.information.InformationService;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.ZYInformationDetails;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InformationDetailsApi implements InformationService {
    @Override
    public void getInformationDetails(String TableId, String SourceId, ResultCallback<ZYInformationDetails> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("TableId", TableId);
        // Only the group id comes from the session here; no auth key is added, unlike most
        // requests in this package.
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("SourceId", SourceId);
        params.put("AppId", 15);
        String sign = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .getInformationDetails("JingJiShiApi.ProductV2.ZiXunDetails", "2", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CallbackObserver<>(resultCallback));
    }
}
