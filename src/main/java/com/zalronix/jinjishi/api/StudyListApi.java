/*
 * Loads data for the home study screens: a home list, a per-subject item list and per-subject home
 * info. Instead of building a service from a base URL, every method here goes through
 * ApiClient2.getMainService(). Each encodes the session credentials and the app id, plus the
 * subject id where one is given, into a sign string. It then delivers the typed reply on the main
 * thread after an io-thread call.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.HomeContract.StudyListService;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.HomeStudyInfoBean;
import com.zalronix.jinjishi.httpbean.StudyItemBean;
import com.zalronix.jinjishi.httpbean.ZYShouYeListBean;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StudyListApi implements StudyListService {

    @Override
    public void getStudyList(ResultCallback<ZYShouYeListBean> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 15);
        String sign = params.encode(params);
        // getMainService() replaces the getInstance(...).create(...) chain used elsewhere, so the
        // base URL and service type are chosen inside ApiClient2, not here.
        ApiClient2.getMainService().getHomeList("JingJiShiApi.TiKuV2.ZhangJieLianXiShouYeListFast", "2",
                String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CallbackObserver<>(resultCallback));
    }

    @Override
    public void getStudyItemList(ResultCallback<StudyItemBean> resultCallback,int subjectId) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 15);
        // subjectId is put as an int, not turned into a string first as TrialClassApi does with
        // the session subject.
        params.put("SubjectId",subjectId);
        String sign = params.encode(params);
        ApiClient2.getMainService().getStudyItem("JingJiShiApi.TiKuV2.ZhangJieLianXiShouYeListFastNew",
                "2",String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CallbackObserver<>(resultCallback));
    }

    @Override
    public void getHomeStudyInfo(ResultCallback<HomeStudyInfoBean> resultCallback,int subjectId) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 15);
        params.put("SubjectId",subjectId);
        String sign = params.encode(params);
        // The params match getStudyItemList's; only the remote method name and the
        // HomeStudyInfoBean reply type differ.
        ApiClient2.getMainService().getHomeStudyInfo("JingJiShiApi.TiKuV2.GetShouYeList","2",String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CallbackObserver<>(resultCallback));

    }


}
