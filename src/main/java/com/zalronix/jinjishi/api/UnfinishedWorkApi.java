/*
 * Fetches the unfinished practice list for one directory id and tells the server whether session
 * credentials are present. The credentials are read once and sent as they are, and an IsDengLu
 * flag is derived from them. Everything is encoded into req and sent with version "2" and a
 * millisecond timestamp. The request runs on the io scheduler, and the raw ResultCallback is
 * invoked on the main thread.
 */
package com.zalronix.jinjishi.api;

import android.text.TextUtils;

import com.zalronix.jinjishi.network.ApiService;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UnfinishedWorkApi {
    public void loadUnfinishedWork(int eDirID, ResultCallback callback) {
        RequestParams parms = new RequestParams();
        // These are read once into locals so that the values sent and the values tested below
        // cannot differ.
        String userGroupId = UserSession.getUserGroupId();
        String userAuthKey = UserSession.getUserAuthKey();
        parms.put("UserGroupId", userGroupId);
        parms.put("UserAuthKey", userAuthKey);
        parms.put("EDirId", eDirID);
        parms.put("AppId", 15);
        // TextUtils.isEmpty treats both null and "" as empty, so IsDengLu is 1 only when both
        // values are non-empty. For example, a group id with a null auth key gives 0.
        if (!TextUtils.isEmpty(userGroupId) && !TextUtils.isEmpty(userAuthKey)) {
            parms.put("IsDengLu", 1);
        } else {
            parms.put("IsDengLu", 0);
        }
        String req = parms.encode(parms);
        ApiClient2.getInstance("https://service.example/api/")
                .create(ApiService.class)
                .getUnfinishedList("JingJiShiApi.TiKuV2.GetWeiWanCheng", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver(callback));
    }
}
