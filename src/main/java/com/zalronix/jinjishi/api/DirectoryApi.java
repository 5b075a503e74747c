/*
 * Loads the third-level menu under a given directory for the session's user and returns it as a
 * ZYCollection. Credentials, the directory id and the AppId go into RequestParams and are encoded
 * into one signature string. The ApiService2 proxy then sends that string with the method name,
 * version "2" and a millisecond timestamp. The request runs on an IO thread and the callback is
 * invoked on the main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.DirectoryContract;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.ZYCollection;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DirectoryApi implements DirectoryContract.DirectoryService {

    @Override
    public void getThirdLevelMenu(String id, ResultCallback<ZYCollection> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        // The id string is stored unchanged; nothing here checks it for null or empty, so those
        // values go into the encoded string as they are.
        params.put("DirectoryId", id);
        params.put("AppId", 15);

        String signature = params.encode(params);
        // Nothing keeps the returned subscription, so the call cannot be cancelled from here and
        // the callback can fire after the screen that started it has gone.
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .getThirdLevelMenu("JingJiShiApi.UserInfoApiV2.SanJiLanMu", "2",
                        String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }
}
