/*
 * Fetches the question list for a directory and paper type through JingJiShiApi.TiKuV2.GetLieBiao
 * and returns a ZYSubjectLanMuBean through a BeanCallback. The two ints are put with the session
 * credentials and AppId 15, encoded into one req string and sent with the string "2" and a
 * millisecond timestamp. The call is subscribed on the io scheduler and observed on the main
 * thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.httpbean.ZYSubjectLanMuBean;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.BeanCallback;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ApiService;
import com.zalronix.jinjishi.network.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class QuestionListApi {
    public void getSubjectList(int EDirectoryID, int PaperType, final BeanCallback<ZYSubjectLanMuBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        // Both ints go out unchecked, so zero or negative values reach the server as they are.
        params.put("EDirectoryID", EDirectoryID);
        params.put("PaperType", PaperType);
        params.put("AppId", 15);
        String req = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/")
                .create(ApiService.class)
                .getSubjectColumn("JingJiShiApi.TiKuV2.GetLieBiao", "2",
                        String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<ZYSubjectLanMuBean>(callback));
    }
}
