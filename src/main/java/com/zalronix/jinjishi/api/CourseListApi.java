/*
 * Loads course lists for an exam from the remote API: the user's recorded courses within one
 * package, and the course home list for a package index and site. Both methods follow the same
 * steps. They gather the session credentials, exam id, AppId 15 and the package fields into
 * RequestParams and encode them into one req string. They send req with a method name, the string
 * "3" and a millisecond timestamp. Each subscription runs on the io scheduler, and its typed
 * result reaches the ResultCallback on the main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.CourseListContract;
import com.zalronix.jinjishi.httpbean.ZYFreeClassBean;
import com.zalronix.jinjishi.httpbean.ZYRecordingBean;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CourseListApi implements CourseListContract.CourseListApiContract {

    @Override
    public void getMyCourseVideos(String examID, String PackageId, final ResultCallback<ZYRecordingBean> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("ExamID", examID);
        params.put("AppId", 15);
        params.put("PackageId", PackageId);
        String req = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .getMyRecordedCourses("JingJiShiApi.KeChengV2.MyKeChengLuBo", "3", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<ZYRecordingBean>(resultCallback));
    }

    @Override
    public void getFreeClassList(String examID, String packageIndex, String packageSite, final ResultCallback<ZYFreeClassBean> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("ExamID", examID);
        params.put("AppId", 15);
        params.put("PackageIndex", packageIndex);
        params.put("PackageSite", packageSite);
        String req = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .getCourseHomeList("JingJiShiApi.KeChengV2.KeChengShouYeList", "3", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<ZYFreeClassBean>(resultCallback));
    }
}
