/*
 * Loads the list of classes the user can choose from and records the chosen class, both through
 * ApiClient2's main service. Each method encodes the session credentials and app id; selectClass
 * also encodes the chosen class. Each sends that string with parms.getTimestamp(), runs on the io
 * scheduler and delivers its result on the main thread. selectClass does not depend on
 * loadClassSelect having run first.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.ClassSelectBean;
import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.BeanCallback;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ClassSelectApi {

    //加载班级信息
    public void loadClassSelect(BeanCallback<ClassSelectBean> callback) {
        RequestParams parms = new RequestParams();
        parms.put("UserGroupId", UserSession.getUserGroupId());
        parms.put("UserAuthKey", UserSession.getUserAuthKey());
        parms.put("AppId", 15);
        String sign = parms.encode(parms);

        // The timestamp is taken from parms after encode, so it pairs with the sign built from the
        // same instance.
        ApiClient2.getMainService().getInterestList(parms.getTimestamp(), sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver(callback));
    }

    //选择班级
    public void selectClass(BeanCallback<EmptyBean> callback, String id, String name) {
        RequestParams parms = new RequestParams();
        parms.put("UserGroupId", UserSession.getUserGroupId());
        parms.put("UserAuthKey", UserSession.getUserAuthKey());
        parms.put("AppId", 15);
        // The id and name are sent as given, with no check that they match each other or any entry
        // returned by loadClassSelect.
        parms.put("LickClassId", id);//班级id
        parms.put("LickClassName", name);//班级名称
        String sign = parms.encode(parms);

        ApiClient2.getMainService().addInterest(parms.getTimestamp(), sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver(callback));
    }
}
