/*
 * Reads the user's study statistics from the remote API: the study time as a ZYStudyTime and a
 * report URL as a StudyReportUrlBean. Each method sends only the session credentials and AppId 15,
 * encoded into one req string. It also sends its own method name, the string "2" for study time or
 * "3" for the report URL, and a millisecond timestamp. Requests are subscribed on the io
 * scheduler, and each result reaches the ResultCallback on the main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.StudyReportContract;
import com.zalronix.jinjishi.httpbean.StudyReportUrlBean;
import com.zalronix.jinjishi.httpbean.ZYStudyTime;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StudyReportApi implements StudyReportContract.StudyReportApiContract {
    @Override
    public void getStudyTime(final ResultCallback<ZYStudyTime> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 15);
        String req = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .getStudyTime("JingJiShiApi.UserInfoApiV2.GetXueXiShiChang", "2",
                        String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<ZYStudyTime>(resultCallback));
    }

    @Override
    public void getStudyReportUrl(final ResultCallback<StudyReportUrlBean> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 15);
        String req = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .getStudyReportUrl("JingJiShiApi.UserInfoApiV2.GetXueXiBaoGaoUrl", "3",
                        String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<StudyReportUrlBean>(resultCallback));
    }
}
