/*
 * Loads the logged-in user's message list, sending only the session group id, auth key and AppId
 * as one encoded string to ApiService2's getMessageList and passing the result to the caller's
 * ResultCallback.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.httpbean.ZYMessageList;
import com.zalronix.jinjishi.contract.InboxContract;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InboxRequest implements InboxContract.Callback{
    /**
     * Takes no arguments besides the callback, so the request content depends only on the current
     * session.
     */
    @Override
    public void getInboxMessages(ResultCallback<ZYMessageList> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId",15);
        String sign = params.encode(params);
        // MessageRequest calls this same getMessageList with another operation name, so the first
        // argument is what tells the two calls apart.
        ApiClient2.getInstance("https://backend.service.example/api/")
                .create(ApiService2.class)
                .getMessageList("JingJiShiApi.UserInfoApiV2.GetXiaoXiList", "2",
                        String.valueOf(System.currentTimeMillis()),sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(resultCallback));
    }
}
