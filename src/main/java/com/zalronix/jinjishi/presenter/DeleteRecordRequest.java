/*
 * Wraps one delete call. execute shows the loading state, sends the stored ids and table name, and
 * hides loading on any outcome before routing to the callback. Each instance holds fixed
 * arguments, so deleting other ids needs a new instance, while calling execute again repeats the
 * same delete.
 */
package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.api.ErrorRecordApi;
import com.zalronix.jinjishi.contract.SubjectRequest;
import com.zalronix.jinjishi.httpbean.ZYAddressDelete;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * Deletes records of a table (JingJiShiApi.UserInfoApiV2.DeleteErrorRecord); ids are joined with
 * commas ("12,15,20"). A done delete goes to onSuccess, a refused one to onError, a failed call
 * to onException.
 */
public class DeleteRecordRequest {
    private final SubjectRequest.Callback callback;
    private final String ids;
    private final String tableName;
    private final SubjectRequest.ErrorRecordService api = new ErrorRecordApi();

    public DeleteRecordRequest(SubjectRequest.Callback callback, String ids, String tableName) {
        this.callback = callback;
        this.ids = ids;
        this.tableName = tableName;
    }

    public void execute() {
        callback.showLoading();
        api.deleteErrorRecord(ids, tableName, new ResultCallback<ZYAddressDelete>() {
            @Override
            public void onSuccess(ZYAddressDelete bean) {
                callback.hideLoading();
                // Only the exact string "true" counts as done; a null or any other Result goes to
                // onError with errMsg.
                if ("true".equals(bean.getResult())) {
                    callback.onSuccess(bean);
                } else {
                    callback.onError(bean.getErrMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                // hideLoading comes before the report in both paths, so the loading state ends
                // before any error is shown.
                callback.hideLoading();
                callback.onException(msg);
            }

            @Override
            public Object getTarget() {
                return null;
            }
        });
    }
}
