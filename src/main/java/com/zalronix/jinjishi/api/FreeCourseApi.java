/*
 * Implements the free-course model with two requests sent through ApiService2. One asks for free
 * audition lessons for an exam and subject, and the other sends only a lesson id for
 * addFreeClassCount. Each fills a RequestParams and encodes it to one string. It passes that
 * string with a method name and version "2" as the final argument. The reply reaches the given
 * callback on the Android main thread through CallbackObserver.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.FreeCourseContract.FreeCourseModel;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.ZYFreeAuditionsBean;
import com.zalronix.jinjishi.httpbean.ZYFreeClassBean;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Both requests are built with the https address, while still creating ApiService2. The
 * timestamp is taken when the call is built.
 */
public class FreeCourseApi implements FreeCourseModel {
    /**
     * Sends the session's user group id and auth key with SubjectID and ExamID. examId goes as the
     * string it was given, and the reply is parsed as a ZYFreeAuditionsBean.
     */
    @Override
    public void loadFreeAuditions(String examId, int subjectID, final ResultCallback<ZYFreeAuditionsBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("SubjectID", subjectID);
        requestParams.put("ExamID", examId);
        requestParams.put("AppId", 15);
        // Built after every put, so the encoded string covers all five parameters above.
        String data = requestParams.encode(requestParams);
        ApiClient2.getInstance("https://api.example/api/")
                .create(ApiService2.class)
                .getFreeAuditions("JingJiShiApi.KeChengV2.ShiTingKe",
                        "2",
                        String.valueOf(System.currentTimeMillis()),
                        data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver(callback));
    }


    /**
     * Unlike loadFreeAuditions, no UserGroupId or UserAuthKey is put, so only LessonID and AppId
     * are encoded for this call.
     */
    @Override
    public void addFreeClassCount(int lessonId, final ResultCallback<ZYFreeClassBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("LessonID", lessonId);
        requestParams.put("AppId", 15);
        // Encoded after both puts; a parameter added below this line would not reach the request.
        String data = requestParams.encode(requestParams);
        ApiClient2.getInstance("https://api.example/api/")
                .create(ApiService2.class)
                .addFreeClassCount("JingJiShiApi.KeChengV2.ShiTingCiShuAdd",
                        "2",
                        String.valueOf(System.currentTimeMillis()),
                        data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver(callback));
    }
}
