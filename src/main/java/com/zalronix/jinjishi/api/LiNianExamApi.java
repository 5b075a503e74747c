/*
 * Requests the list of past exam papers for a directory, subject and paper type through
 * GetLiNianZhenTIExamList. The three ints are encoded into req with the session credentials and
 * app id, then sent with version "2" and a millisecond timestamp. The call runs on the io
 * scheduler, and the result arrives at the callback on the main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.network.ApiService;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.ZYZhenTiExamListBean;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.BeanCallback;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 历年真题
 */

public class LiNianExamApi {
    public void loadLiNianExams(int eDirID, int subjectId, int paperType, BeanCallback<ZYZhenTiExamListBean> callback) {
        RequestParams parms = new RequestParams();
        parms.put("UserGroupId", UserSession.getUserGroupId());
        parms.put("UserAuthKey", UserSession.getUserAuthKey());
        parms.put("SubjectID", subjectId);
        parms.put("EDirID", eDirID);
        // Unlike ZhangJieExamApi, this call takes paperType from the caller, and it goes through
        // ApiService rather than ApiClient2's main service.
        parms.put("PaperType", paperType);
        parms.put("AppId", 15);
        String req = parms.encode(parms);
        ApiClient2.getInstance("https://service.example/api/")
                .create(ApiService.class)
                .getRealExamList("JingJiShiApi.TiKuV2.GetLiNianZhenTIExamList", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver(callback));
    }
}
