/*
 * Sends a request to add or edit one of the user's shipping addresses through the AddEditAddress
 * method and reports the ZYAddAddress result to the caller's ResultCallback. The session's group
 * id and auth key are read from UserSession at call time. They go into RequestParams with the
 * address fields and are encoded into one req string. The method name, version "2" and a fresh
 * millisecond timestamp are passed beside that string. The request runs on the RxJava io
 * scheduler, and the result is observed on the Android main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.AddressAddContract;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.ZYAddAddress;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddressAddApi implements AddressAddContract.AddressAddService {
    @Override
    public void addAddress(String name, String phone, String address, String def, String pro, String id, String city, ResultCallback<ZYAddAddress> callback) {
        // Arguments are mapped to server keys by position, not by name: def becomes IsDefault, pro
        // becomes Province and id becomes TableId. Because all of them are Strings, a swapped
        // argument still compiles and is sent to the wrong field.
        RequestParams parms = new RequestParams();
        parms.put("UserGroupId", UserSession.getUserGroupId());
        parms.put("UserAuthKey", UserSession.getUserAuthKey());
        parms.put("XingMing", name);
        parms.put("Mobile", phone);
        parms.put("Address", address);
        parms.put("Province",pro);
        parms.put("City",city);
        parms.put("IsDefault",def);
        parms.put("TableId",id);
        parms.put("AppId", 15);

        // The timestamp argument below is read after encoding and is not part of req.
        String req = parms.encode(parms);
        ApiClient2.getInstance("https://service.example/api/")
                .create(ApiService2.class)
                .addEditAddress("JingJiShiApi.UserInfoApiV2.AddEditAddress", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver(callback));
    }
}
