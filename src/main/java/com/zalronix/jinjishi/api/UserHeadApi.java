/*
 * Uploads the user's head image as a multipart request to SaveUserHeadImage. The session
 * credentials and app id are encoded into req. The image string is added as its own UImg part
 * beside the method name, version "2" and a millisecond timestamp, so the image is not inside the
 * encoded string. The request runs on the io scheduler, and the ZYSaveImageBean result reaches the
 * callback on the main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.ZYSaveImageBean;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.BeanCallback;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.MultipartBuilder;
import com.zalronix.jinjishi.network.RequestParams;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

public class UserHeadApi {

    public void uploadHeadImage(String image, BeanCallback<ZYSaveImageBean> callback) {
        RequestParams parms = new RequestParams();
        parms.put("UserGroupId", UserSession.getUserGroupId());
        parms.put("UserAuthKey", UserSession.getUserAuthKey());
        parms.put("AppId", 15);
        String req = parms.encode(parms);

        // The image argument is added unchanged as a text part, so any conversion of the picture
        // into a String has to happen before this method is called.
        Map<String, RequestBody> map = MultipartBuilder.create()
                .add("method", "JingJiShiApi.UserInfoApiV2.SaveUserHeadImage")
                .add("v", "2")
                .add("timestamp", String.valueOf(System.currentTimeMillis()))
                .add("UImg", image)
                .add("req", req)
                .build();

        ApiClient2.getInstance("https://service.example/api/")
                .create(ApiService2.class)
                .saveUserHeadImage(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver(callback));
    }

}
