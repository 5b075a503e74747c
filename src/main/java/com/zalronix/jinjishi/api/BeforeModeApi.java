/*
 * Fetches the past exam list for one subject through ApiClient2's main service. Unlike the calls
 * that name a server method, it passes only a timestamp and the encoded params. The timestamp
 * comes from parms.getTimestamp() rather than from a fresh clock read.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.BeforeModeBean;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.BeanCallback;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BeforeModeApi {
    public void loadBeforeMode(int subjectId, BeanCallback<BeforeModeBean> callback){
        RequestParams parms = new RequestParams();
        parms.put("UserGroupId", UserSession.getUserGroupId());
        parms.put("UserAuthKey", UserSession.getUserAuthKey());
        parms.put("AppId",15);
        parms.put("SubjectID",subjectId);
        String sign = parms.encode(parms);

        // getTimestamp is read from the same RequestParams instance after encode, so the sign and
        // the timestamp come from one object.
        ApiClient2.getMainService().getPastExamList(parms.getTimestamp(),sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver(callback));
    }

}
