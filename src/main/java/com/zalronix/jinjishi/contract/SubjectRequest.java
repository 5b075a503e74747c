/*
 * Splits deleting an error-book record into two parts. A service call takes the record id and
 * table name and reports through a ResultCallback. A screen-facing Callback covers the loading,
 * success, error and exception states.
 */
package com.zalronix.jinjishi.contract;

import com.zalronix.jinjishi.httpbean.ZYAddressDelete;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * Deleting error-book records (JingJiShiApi.UserInfoApiV2.DeleteErrorRecord).
 */
public interface SubjectRequest {

    interface Callback {
        void onSuccess(ZYAddressDelete responseBean);

        void showLoading();

        void hideLoading();

        void onError(String err);

        void onException(String ex);
    }

    interface ErrorRecordService {
        void deleteErrorRecord(String id, String tableName, ResultCallback<ZYAddressDelete> callback);
    }
}
