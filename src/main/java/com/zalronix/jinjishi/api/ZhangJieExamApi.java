/*
 * Loads the chapter practice exam list for one directory and subject through
 * ZhangJieLianXiListFast on ApiClient2's main service. The ids, session credentials and app id are
 * encoded into req, which is sent with version "2" and a millisecond timestamp. The request runs
 * on the io scheduler, and the callback is invoked on the main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.ZYZhangJieExamListBean;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.BeanCallback;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ZhangJieExamApi {
    public void loadZhangJieExams(int eDirID, int subjectId, BeanCallback<ZYZhangJieExamListBean> callback) {
        RequestParams parms = new RequestParams();
        parms.put("UserGroupId", UserSession.getUserGroupId());
        parms.put("UserAuthKey", UserSession.getUserAuthKey());
        parms.put("EDirID", eDirID);
        parms.put("SubjectID", subjectId);
        // PaperType is always sent empty here, unlike LiNianExamApi, where the caller supplies it.
        parms.put("PaperType", "");
        parms.put("AppId", 15);
        String req = parms.encode(parms);
        ApiClient2.getMainService()
                .getChapterExamList("JingJiShiApi.TiKuV2.ZhangJieLianXiListFast", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver(callback));
    }
}
