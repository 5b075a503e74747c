/*
 * Checks a password for the session's user against the server and returns the reply as a
 * ZYAddressDelete. The single method puts the credentials, the password and the AppId into
 * RequestParams, encodes them into the signature string, and sends that string through
 * ApiService2. The request runs on an IO thread and the answer is delivered on the main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.PasswordConfirmContract;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.ZYAddressDelete;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PasswordConfirmApi implements PasswordConfirmContract.PasswordConfirmService {

    @Override
    public void confirmPassword(String password, ResultCallback<ZYAddressDelete> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        // The password goes into the map exactly as given. It reaches the server only inside the
        // string that encode returns.
        params.put("Password", password);
        params.put("AppId", 15);

        String signature = params.encode(params);
        // The result type ZYAddressDelete is shared with ErrorRecordApi.deleteErrorRecord, so the
        // same bean parses both replies.
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .confirmPassword("JingJiShiApi.UserInfoApiV2.ConfirmThePassword", "2",
                        String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }
}
