/*
 * Requests the question list of one exam paper as a ZYPaperQuestionListBean through a
 * BeanCallback. There are two variants. One takes the subject from UserSession. The other takes
 * the subject from the caller, adds two type ids, and passes version "3" instead of "2". Both
 * leave out OnlyError and Rid unless they are positive, then encode the map and call the same
 * remote method through the ApiService proxy. The work runs on an IO thread and delivery happens
 * on the main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.network.ApiService;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.ZYPaperQuestionListBean;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.BeanCallback;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 获取试卷问题列表 客户端Api
 */

public class PaperQuestionApi {

    /**
     * Works from the subject already stored in the session, so UserSession must hold the right
     * subject before this is called.
     */
    public void getPaperQuestionList(int paperId, int exerciseMode, int isReDo, int rid, int onlyError, BeanCallback<ZYPaperQuestionListBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("PaperId", paperId);
        params.put("ZuoTiMoShi", exerciseMode);
        params.put("IsReDo", isReDo);

        // The subject is read here at call time, not passed in, so the list changes with whatever
        // subject the session holds.
        params.put("SubjectID", UserSession.getSubjectId());
        // The key is added only for positive values. For example, onlyError 1 sends OnlyError=1,
        // while 0 or -1 leaves the key out entirely, so the encoded string differs by one entry.
        if (onlyError > 0) {
            params.put("OnlyError", onlyError);
        }
        // rid follows the same rule: rid 25 sends Rid=25, and rid 0 sends no Rid key at all.
        if (rid > 0) {
            params.put("Rid", rid);
        }
        params.put("AppId", 15);

        String sign = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/").create(ApiService.class)
                .getPaperQuestions("JingJiShiApi.TiKuV2.GetExamPaperQuestionList", "2", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * Use this variant when the subject differs from the session's subject or when filtering by
     * collection type or error type is needed.
     */
    public void getPaperQuestionListByType(int subjectId, int paperId, int exerciseMode, int isReDo, int rid, int onlyError, String shouCangTypeId, String cuoTiTypeId, BeanCallback<ZYPaperQuestionListBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("PaperId", paperId);
        params.put("ZuoTiMoShi", exerciseMode);
        params.put("IsReDo", isReDo);

        // The caller's subjectId replaces the session subject that the method above reads.
        params.put("SubjectID", subjectId);
        // Both type ids are strings and are always put, even when null or empty, unlike OnlyError
        // and Rid, which are skipped when not positive.
        params.put("ShouCangTypeId", shouCangTypeId);
        params.put("CuoTiTypeId", cuoTiTypeId);
        if (onlyError > 0) {
            params.put("OnlyError", onlyError);
        }
        if (rid > 0) {
            params.put("Rid", rid);
        }

        params.put("AppId", 15);
        String sign = params.encode(params);
        // The remote method name matches getPaperQuestionList; only the version "3" and the extra
        // keys set the two requests apart.
        ApiClient2.getInstance("https://api.example/api/").create(ApiService.class)
                .getPaperQuestions("JingJiShiApi.TiKuV2.GetExamPaperQuestionList", "3", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }
}
