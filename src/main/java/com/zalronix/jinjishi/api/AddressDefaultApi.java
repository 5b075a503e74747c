/*
 * Marks one saved address as default or not by sending its TableId and an IsDefault flag to
 * SetDefaultAddress, together with the session's group id and auth key. The params are encoded
 * into a single req string and sent with version "2" and the current millisecond time. The call
 * runs on the io scheduler, and its ZYAddressDelete result reaches the callback on the main
 * thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.AddressDeleteContract;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.ZYAddressDelete;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddressDefaultApi implements AddressDeleteContract.AddressDefaultService {
    @Override
    public void setDefaultAddress(String addId, String isDefault, ResultCallback<ZYAddressDelete> callback) {
        RequestParams parms = new RequestParams();
        parms.put("UserGroupId", UserSession.getUserGroupId());
        parms.put("UserAuthKey", UserSession.getUserAuthKey());
        // isDefault is forwarded unchanged; nothing here limits it to particular values or checks
        // addId for null.
        parms.put("TableId", addId);
        parms.put("IsDefault", isDefault);
        parms.put("AppId", 15);
        String req = parms.encode(parms);
        ApiClient2.getInstance("https://service.example/api/")
                .create(ApiService2.class)
                .setDefaultAddress("JingJiShiApi.UserInfoApiV2.SetDefaultAddress", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver(callback));
    }
}
