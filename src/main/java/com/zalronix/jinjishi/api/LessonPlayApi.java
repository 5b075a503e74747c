/*
 * Fetches playback details for a lesson from the remote API, and both methods return a
 * ZYPlayLuBoBean to a ResultCallback. getLessonPlay picks one of two server methods by classType.
 * The value "-1" selects ShiTingKe without a ClassType field, and any other value selects
 * LuBoKeChengXiangQin and adds ClassType. getLiveLessonPlay uses ZhiBoKeChengXiangQin with the
 * string "2". Each request is encoded only after all its fields are in place, subscribed on the io
 * scheduler and observed on the main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.LessonPlayContract;
import com.zalronix.jinjishi.httpbean.ZYPlayLuBoBean;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LessonPlayApi implements LessonPlayContract.LessonPlayApiContract {

    @Override
    public void getLessonPlay(String subjectID, String classType, String examID, final ResultCallback<ZYPlayLuBoBean> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("SubjectID", subjectID);
        params.put("ExamID", "69");
        params.put("AppId", 15);
        String req;
        // Calling equals on the literal means a null classType falls into the else branch instead
        // of throwing.
        if ("-1".equals(classType)) {
            req = params.encode(params);
            ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                    .getPlayLuBo("JingJiShiApi.KeChengV2.ShiTingKe", "3", String.valueOf(System.currentTimeMillis()), req)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new CallbackObserver<ZYPlayLuBoBean>(resultCallback));
        } else {
            // ClassType must be put before encode, because req is a String taken at that moment
            // and later puts would not reach it.
            params.put("ClassType", classType);
            req = params.encode(params);
            ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                    .getPlayLuBo("JingJiShiApi.KeChengV2.LuBoKeChengXiangQin", "3", String.valueOf(System.currentTimeMillis()), req)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new CallbackObserver<ZYPlayLuBoBean>(resultCallback));
        }
    }

    @Override
    public void getLiveLessonPlay(String subjectID, String classType, String examID, ResultCallback<ZYPlayLuBoBean> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("SubjectID", subjectID);
        params.put("ClassType", classType);
        params.put("ExamID", examID);
        params.put("AppId", 15);
        String req = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .getPlayLuBo("JingJiShiApi.KeChengV2.ZhiBoKeChengXiangQin", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<ZYPlayLuBoBean>(resultCallback));
    }
}
