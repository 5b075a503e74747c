/*
 * Saves profile changes for the current session user through the remote API. editUserInfo sends
 * nickName, xueLi, sex and nianXian inside the encoded req string, like the other request classes.
 * saveUserHeadImage builds a multipart map through MultipartBuilder instead. In that map the
 * method name, "2", the timestamp and the encoded credentials each become a part, and the image
 * string travels as its own UImg part rather than inside req. Both report the typed bean to a
 * ResultCallback on the main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.UserInfoContract;
import com.zalronix.jinjishi.httpbean.ZYSaveImageBean;
import com.zalronix.jinjishi.httpbean.ZYSaveUserInfo;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.MultipartBuilder;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

public class UserInfoApi2 implements UserInfoContract.UserInfoApiContract {


    /**
     * 保存用户昵称、性别、学历
     */
    @Override
    public void editUserInfo(String nickName, String xueLi, String sex, String nianXian, final ResultCallback<ZYSaveUserInfo> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("NickName", nickName);
        params.put("XueLi", xueLi);
        params.put("Sex", sex);
        // The argument nianXian is sent under the key WorkNianXian.
        params.put("WorkNianXian", nianXian);
        params.put("AppId", 15);
        String req = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .editUserInfo("JingJiShiApi.UserInfoApiV2.EditUserInfo", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<ZYSaveUserInfo>(resultCallback));
    }

    /**
     * 保存用户头像
     */
    @Override
    public void saveUserHeadImage(String image, final ResultCallback<ZYSaveImageBean> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 15);
        // Here req carries only the credentials and AppId 15; every other field is added to the
        // multipart map below.
        String req = params.encode(params);
        Map<String, RequestBody> map = MultipartBuilder.create()
                .add("method", "JingJiShiApi.UserInfoApiV2.SaveUserHeadImage")
                .add("v", "2")
                .add("timestamp", String.valueOf(System.currentTimeMillis()))
                .add("UImg", image)
                .add("req", req)
                .build();
        // uploadUserHeadImage takes the whole map instead of separate method, version, timestamp
        // and req arguments, so the part keys above must match what the service expects.
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .uploadUserHeadImage(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<ZYSaveImageBean>(resultCallback));
    }
}
