/*
 * Asks the remote API for the consultation collection of the user whose group id and auth key are
 * held in UserSession, and hands the parsed ZYConsultation to the caller's ResultCallback. The one
 * method fills a RequestParams map, turns it into a signature string, and calls the ApiService2
 * proxy built by ApiClient2. The request runs on an IO thread and the result comes back on the
 * Android main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.ConsultationCollectContract;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.ZYConsultation;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConsultationCollectApi implements ConsultationCollectContract.ConsultationCollectService {

    @Override
    public void getConsultationCollection(ResultCallback<ZYConsultation> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 15);

        // Only this encoded string reaches the call below, because the request takes just the
        // method name, a version, a timestamp and the signature. Every put must therefore come
        // before encode; a key added after this line would never reach the server.
        String signature = params.encode(params);
        // The timestamp is taken when the call is built. subscribeOn moves the request onto an
        // RxJava IO thread wherever it sits in the chain. observeOn makes CallbackObserver run on
        // the main thread, so the callback may update views.
        ApiClient2.getInstance("https://api.example/api/")
                .create(ApiService2.class)
                .getConsultationCollection("JingJiShiApi.UserInfoApiV2.ZiXunShouCang",
                        "2", String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }
}
