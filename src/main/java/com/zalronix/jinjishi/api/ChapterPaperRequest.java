/*
 * Requests a practice paper for one chapter section: exam directory, subject, chapter, section and
 * config ids join the session credentials in RequestParams, and the encoded string goes to the
 * default ApiClient2 service, whose answer reaches the caller's ResultCallback.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.httpbean.ZYKaoDianPaperBean;
import com.zalronix.jinjishi.contract.ChapterPaperContract;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChapterPaperRequest implements ChapterPaperContract.Callback {
    /**
     * chapterId and sectionId are sent under ZhangJieOne and ZhangJieTwo, and configId under
     * PeiZhiTableId.
     */
    @Override
    public void getChapterPaper(int eid, String Subjectid, String chapterId, String sectionId, int configId, ResultCallback<ZYKaoDianPaperBean> resultCallback) {
        RequestParams param = new RequestParams();
        param.put("UserGroupId", UserSession.getUserGroupId());
        param.put("UserAuthKey", UserSession.getUserAuthKey());
        param.put("EDirID", eid);
        param.put("SubjectID", Subjectid);
        param.put("ZhangJieOne", chapterId);
        param.put("ZhangJieTwo", sectionId);
        param.put("AppId", 15);
        param.put("PeiZhiTableId", configId);
        String sign=param.encode(param);
        // Unlike the sibling requests, the service comes from getDefaultService rather than from
        // getInstance with an explicit base URL.
        ApiClient2.getDefaultService()
                .getChapterPaper("JingJiShiApi.TiKuV2.ZhangJieZuJuan", "2", String.valueOf(System.currentTimeMillis()),sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(resultCallback));
    }
}
