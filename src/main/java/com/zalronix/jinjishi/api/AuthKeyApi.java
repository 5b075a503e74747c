/*
 * Requests an auth key for a phone number from the remote API and reports the ZYSmsBean result
 * through a ResultCallback. The phone number is sent as UserName along with the session
 * credentials and AppId 15, all encoded into one req string. The request runs on the io scheduler
 * and the result arrives on the main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.AuthKeyContract;
import com.zalronix.jinjishi.httpbean.ZYSmsBean;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AuthKeyApi implements AuthKeyContract.AuthKeyApiContract {
    @Override
    public void getAuthKey(String phoneNum, int type, final ResultCallback<ZYSmsBean> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("UserGroupId", UserSession.getUserGroupId());
        // Unlike the other requests here, the timestamp travels inside the encoded params rather
        // than as a separate call argument, and the method is sent with the string "1".
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 15);
        params.put("UserName", phoneNum);
        String req = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .getAuthKey("Android.Auth.GetAuthKey", "1", req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<ZYSmsBean>(resultCallback));
    }
}
