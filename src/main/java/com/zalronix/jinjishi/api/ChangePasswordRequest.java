/*
 * Sends a password change for the logged-in user: the session pair, old password, new password and
 * its confirmation are put into RequestParams, encoded into one string and posted through
 * ApiService2's updateUserPwd, with the outcome handed to the caller's ResultCallback.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.httpbean.ZYSaveUserInfo;
import com.zalronix.jinjishi.contract.ChangePasswordContract;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangePasswordRequest implements ChangePasswordContract.Callback{

    /**
     * Nothing here checks that newPawd and secPwd match; both go to the server as given, under
     * NewPwd and ConfirmPwd.
     */
    @Override
    public void changePassword(String oldPawd, String newPawd, String secPwd, ResultCallback<ZYSaveUserInfo> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("OrginPwd", oldPawd);
        params.put("NewPwd", newPawd);
        params.put("ConfirmPwd", secPwd);
        params.put("AppId", 15);
        // Computed after the last put, so all six values are in the encoded string.
        String sign = params.encode(params);
        ApiClient2.getInstance("https://backend.service.example/api/")
                .create(ApiService2.class)
                .updateUserPwd("JingJiShiApi.UserInfoApiV2.UpdateUserPwd",
                        "2",
                        String.valueOf(System.currentTimeMillis()),sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(resultCallback));
    }
}
