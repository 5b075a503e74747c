/*
 * Requests KaoDianPaper data for a subject id and returns it as a ZYKaoDianPaperBean. The session
 * group id, the auth key, the subject id and the app id are encoded into one sign string. The call
 * goes through ApiService rather than ApiService2, with the same io-thread subscription and
 * main-thread delivery as the other requests here.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.PaperContract.KaoDianPaperService;
import com.zalronix.jinjishi.network.ApiService;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.ZYKaoDianPaperBean;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class KaoDianPaperApi implements KaoDianPaperService {

    @Override
    public void getKaoDianPaper(String subjectID, ResultCallback<ZYKaoDianPaperBean> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        // The caller's subjectID is put under the key "SubjectID" as given; nothing here checks it
        // first.
        params.put("SubjectID", subjectID);
        params.put("AppId", 15);
        String sign = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/").create(ApiService.class)
                .getKaoDianPaper("JingJiShiApi.TiKuV2.ZhiNengZuJuan", "2", String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CallbackObserver<>
                (resultCallback));
    }

}
