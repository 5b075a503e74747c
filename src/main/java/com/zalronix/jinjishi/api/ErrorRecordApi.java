/*
 * Deletes one error record, chosen by record id and table name, for the session's user and reports
 * the server's answer as a ZYAddressDelete. The parameters are gathered into RequestParams and
 * encoded, and the encoded string is the only data sent with the ApiService2 call. The work runs
 * off the main thread and the result is delivered back on it.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.SubjectRequest;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.ZYAddressDelete;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ErrorRecordApi implements SubjectRequest.ErrorRecordService {

    @Override
    public void deleteErrorRecord(String id, String tableName, ResultCallback<ZYAddressDelete> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        // Both the record id and the table name are needed to pick the row to delete. Each string
        // is sent exactly as the caller passed it.
        params.put("RId", id);
        params.put("TableName", tableName);
        params.put("AppId", 15);

        String signature = params.encode(params);

            // The subscribeOn and observeOn order in the chain follows the same
            // IO-then-main-thread pattern as the other API classes, so the callback can touch the
            // UI directly.
            ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                    .deleteErrorRecord("JingJiShiApi.UserInfoApiV2.DeleteErrorRecord", "2",
                            String.valueOf(System.currentTimeMillis()), signature)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new CallbackObserver<>(callback));
    }
}
