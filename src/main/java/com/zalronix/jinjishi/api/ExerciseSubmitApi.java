/*
 * Submits one answer to an exercise question and reports the ZYSingleSubmit result through a
 * ResultCallback. The answer, SbjType, rid and both question ids go out with the session
 * credentials and AppId 15 in one encoded req string. That string is sent with the method name,
 * the string "2" and a millisecond timestamp. The request runs on the io scheduler and the result
 * arrives on the main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.AnswerController;
import com.zalronix.jinjishi.httpbean.ZYSingleSubmit;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExerciseSubmitApi implements AnswerController.ExerciseSubmitApiContract {

    @Override
    public void submitAnswer(String UserAnswer, String SbjType, String rid, String SbjId, String smallSbjId, final ResultCallback<ZYSingleSubmit> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("UserAnswer", UserAnswer);
        params.put("SbjType", SbjType);
        params.put("Rid", rid);
        params.put("SbjId", SbjId);
        // This key is spelled smallSbjId in lower camel case, unlike its neighbours, and the
        // encoded request carries it exactly as written here.
        params.put("smallSbjId", smallSbjId);
        params.put("AppId", 15);
        String req = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .submitAnswer("JingJiShiApi.TiKuV2.SbjTiJiaoAnswer", "2",
                        String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<ZYSingleSubmit>(resultCallback));
    }
}
