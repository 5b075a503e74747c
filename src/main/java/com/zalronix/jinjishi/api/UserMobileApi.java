/*
 * Changes the mobile number of the session's user, given a code and the new number, and returns
 * the reply as a ZYAddFeedBack. The credentials, code, mobile number and AppId are encoded
 * together into one signature string. That string is sent through the ApiService2 proxy on an IO
 * thread, and the callback runs on the main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.UserMobileContract;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.ZYAddFeedBack;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserMobileApi implements UserMobileContract.UserMobileService {

    @Override
    public void updateUserMobile(String code, String mobile,ResultCallback<ZYAddFeedBack> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        // The code and the mobile number are sent as given. Nothing here checks their format or
        // emptiness, so any check on them happens on the server.
        params.put("Code", code);
        params.put("Mobile", mobile);
        params.put("AppId", 15);
        String signature = params.encode(params);
        // The caller learns whether the update worked only through the callback. Nothing here
        // updates the stored session or any local copy of the number.
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .updateUserMobile("JingJiShiApi.UserInfoApiV2.UpdateUserMobile", "2",
                        String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }
}
