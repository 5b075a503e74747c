/*
 * Handles three lesson requests: the ShiTingKeShouYe data for an exam and category, LuBo play data
 * for an exam, and a reservation for a live class. Each method puts the session group id and auth
 * key, the app id and its own ids into RequestParams and encodes them into a sign string. It then
 * calls the service with "3" as the second argument. All three run on an io thread and report to
 * their callback on the main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.LessonContract.LessonModel;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.ZYFreeClassBean;
import com.zalronix.jinjishi.httpbean.ZYPlayLuBoBean;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TrialClassApi implements LessonModel {

    @Override
    public void getFreeClass(String ExamID, String CategoryID, ResultCallback<ZYFreeClassBean> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("ExamID", ExamID);
        params.put("AppId", 15);
        // The CategoryID argument is sent under the key "MarkID"; this request has no "CategoryID"
        // key.
        params.put("MarkID", CategoryID);
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        String sign = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .getFreeClass("JingJiShiApi.KeChengV2.ShiTingKeShouYe", "3", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CallbackObserver<>(resultCallback));
    }

    @Override
    public void getPlayLuBo(String ExamID, String SubjectID, ResultCallback<ZYPlayLuBoBean> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        // Because the subject below comes from UserSession, two calls with the same arguments send
        // different subjects if the session subject changes between them.
        params.put("ExamID", ExamID);
        params.put("AppId", 15);
        // the subject comes from the session, not from the SubjectID argument
        params.put("SubjectID", UserSession.getSubjectId() + "");
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        String sign = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .getPlayLuBo("JingJiShiApi.KeChengV2.ShiTingKe", "3",
                        String.valueOf(System.currentTimeMillis()), sign).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new CallbackObserver<>(resultCallback));
    }

    @Override
    public void makeReservation(String liveClassId, int typeId, ResultCallback<EmptyBean> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("LiveClassId", liveClassId);
        params.put("AppId", 15);
        // typeId is put as an int next to the LiveClassId string; neither is checked here before
        // sending.
        params.put("TypeId", typeId);
        String sign = params.encode(params);
        // The reservation reply comes back through an EmptyBean callback, not a lesson bean.
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .insertYuYue("JingJiShiApi.KeChengV2.InsertYuYue", "3", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CallbackObserver<>(resultCallback));
    }
}
