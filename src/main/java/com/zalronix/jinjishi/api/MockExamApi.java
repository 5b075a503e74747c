/*
 * Wraps the two mock-exam requests, listing the papers for a subject and paper type and signing up
 * for one paper, with results going to BeanCallback instead of ResultCallback. Both methods fill
 * RequestParams with the session credentials, the subject and paper fields, and the AppId. They
 * encode those fields and call the ApiService proxy from ApiClient2 on an IO thread, then deliver
 * the result on the main thread. This class implements no contract interface, so callers create it
 * directly.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.network.ApiService;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.ZYDryCompeBeanExanListBean;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.BeanCallback;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 模拟考试 客户端Api
 */

public class MockExamApi {

    /**
     * 获得模考大赛试卷列表
     */
    public void getMockExamList(int subjectId, int paperType, BeanCallback<ZYDryCompeBeanExanListBean> callback) {
        // The credentials are read from UserSession at call time, so a session change between two
        // calls is reflected in the next request.
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("SubjectID", subjectId);
        params.put("PaperType", paperType);
        params.put("AppId", 15);
        String signature = params.encode(params);
        // This request passes version "3", while the sign-up method below passes "2". The two
        // methods use different version strings.
        ApiClient2.getInstance("https://api.example/api/").create(ApiService.class)
                .getDryCompeExamList("JingJiShiApi.TiKuV2.GetMoKaoDaSaiExamList", "3", String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * 报名模考大赛
     */
    public void signUpMockExam(int subjectId, String paperId, BeanCallback<EmptyBean> callback) {
        // paperId is a String here, while subjectId is an int. Each is stored in the type it
        // arrives in.
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("SubjectID", subjectId);
        params.put("PaperId", paperId);
        params.put("AppId", 15);

        String signature = params.encode(params);
        // Sign-up goes through the ApiService method named submitRecord, and the remote method
        // name MoKaoBaoMing selects the operation. The response carries no data the caller needs,
        // hence EmptyBean.
        ApiClient2.getInstance("https://api.example/api/").create(ApiService.class)
                .submitRecord("JingJiShiApi.TiKuV2.MoKaoBaoMing", "2", String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }
}
