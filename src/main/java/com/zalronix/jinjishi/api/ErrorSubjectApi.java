/*
 * Implements the error-subject contract with two queries whose replies come back through a
 * ResultCallback. Each method fills a RequestParams with the session's user group id and auth key,
 * its own arguments and AppId 15. It encodes them to one string and passes that to ApiService2
 * with a method name, version "2" and the current time in milliseconds. The request runs on the
 * RxJava io scheduler and the result is observed on the Android main thread through a
 * CallbackObserver wrapping the callback.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.ErrorRequest.ErrorSubjectContract;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.ErrorBean;
import com.zalronix.jinjishi.httpbean.ZYErrorSubject;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ErrorSubjectApi implements ErrorSubjectContract {

    /**
     * Sends Directory, SubjectId and PaperType unchanged, and the reply is parsed as a
     * ZYErrorSubject.
     */
    @Override
    public void loadErrorSubjects(int directory, int subjectId, int paperType, final ResultCallback<ZYErrorSubject> callback) {
        RequestParams requestParams = new RequestParams();
        // Session values are read at call time, so each request carries whatever UserSession holds
        // at that moment.
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("Directory", directory);
        requestParams.put("SubjectId", subjectId);
        requestParams.put("PaperType", paperType);
        requestParams.put("AppId", 15);

        // Encoding happens once here, so only parameters put before this line are part of the
        // string that is sent.
        String sign = requestParams.encode(requestParams);
        ApiClient2.getInstance("https://api.example/api/")
                .create(ApiService2.class)
                .getErrorSubject("JingJiShiApi.UserInfoApiV2.ErrorSbj", "2", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver(callback));
    }


    /**
     * Uses the key SubjectID, spelled unlike SubjectId in loadErrorSubjects, and a different
     * method name; the reply is parsed as an ErrorBean.
     */
    @Override
    public void loadErrorSubjectsNew(int subjectId, final ResultCallback<ErrorBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("SubjectID", subjectId);
        requestParams.put("AppId", 15);

        String sign = requestParams.encode(requestParams);
        ApiClient2.getInstance("https://api.example/api/")
                .create(ApiService2.class)
                .getErrorSubjectNew("JingJiShiApi.TiKuV2.ErrorSbjNew", "2", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver(callback));
    }

}
