/*
 * Deletes one exam paper for the current session's user and reports the outcome as a
 * ZYDeleteAppPaperBean through the callback. The method collects the session credentials, the
 * paper id and the fixed AppId into RequestParams, signs them, and sends the request through the
 * ApiService proxy instead of ApiService2. The network work runs on an IO thread and delivery
 * happens on the main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.DeleteAppPaperContract;
import com.zalronix.jinjishi.network.ApiService;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.ZYDeleteAppPaperBean;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DeleteAppPaperApi implements DeleteAppPaperContract.DeleteAppPaperService {

    @Override
    public void deleteAppPaper(int paperId, ResultCallback<ZYDeleteAppPaperBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        // The int id is stored as given, with no range check, so zero or a negative id is still
        // sent for the server to judge.
        params.put("PaperId", paperId);
        params.put("AppId", 15);
        // All four keys must be in place before encode, because only the resulting string is
        // handed to deleteAppPaper below.
        String sign = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/").create(ApiService.class)
                .deleteAppPaper("JingJiShiApi.TiKuV2.DeleteAppPaper", "2", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }
}
