/*
 * Groups four message and notice requests for the logged-in user: a news list, a paged notice
 * list, a first-page notice list, and a call that sends one TableId. Each builds RequestParams
 * from the UserSession credentials plus its own fields, encodes it into one string, and calls an
 * ApiService2 endpoint on the io scheduler, delivering the result to the caller's ResultCallback
 * on the Android main thread. The two notice methods hit the same server operation and differ only
 * in how PageIndex, PageSize and All are set.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.MessageNewListBean;
import com.zalronix.jinjishi.httpbean.ZYMessageList;
import com.zalronix.jinjishi.contract.MessageContract;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageRequest implements MessageContract.Callback{
    /**
     * Reuses getMessageList, as InboxRequest does, but with the operation name GetZiXunData and
     * the fixed WeiZhi value "10", so the same ZYMessageList type carries this news list.
     */
    @Override
    public void getNewsList(ResultCallback<ZYMessageList> resultCallback) {
        RequestParams params=new RequestParams();
        params.put("UserGroupId",UserSession.getUserGroupId());
        params.put("UserAuthKey",UserSession.getUserAuthKey());
        params.put("WeiZhi","10");
        params.put("AppId",15);
        String sign=params.encode(params);
        ApiClient2.getInstance("https://backend.service.example/api/").create(ApiService2.class)
                .getMessageList("JingJiShiApi.ProductV2.GetZiXunData", "2",
                        String.valueOf(System.currentTimeMillis()),sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(resultCallback));
    }

    /**
     * pageIndex and pageSize are passed straight through without range checks; Objects is always
     * "0" and id goes under XiaoXiTypeId.
     */
    @Override
    public void getNoticeList(int id, int pageIndex, int pageSize, ResultCallback<MessageNewListBean> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("Objects", "0");
        params.put("PageIndex", pageIndex);
        params.put("XiaoXiTypeId", id);
        params.put("PageSize", pageSize);
        params.put("AppId", 15);
        String sign = params.encode(params);
        ApiClient2
                .getInstance("https://backend.service.example/api/")
                .create(ApiService2.class)
                .getNoticeList("JingJiShiApi.ProductV2.GetAppNoticeList",
                        "2",
                        String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<MessageNewListBean>(resultCallback));
    }

    /**
     * Only the session pair and TableId are put, with no AppId, so the encoded string holds three
     * values.
     */
    @Override
    public void getInsertMessage(String id, ResultCallback<EmptyBean> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("TableId", id);
        String sign = params.encode(params);
        ApiClient2
                .getInstance("https://backend.service.example/api/")
                .create(ApiService2.class)
                .insertMessage("JingJiShiApi.ProductV2.GetInsertMessAge",
                        "2",
                        String.valueOf(System.currentTimeMillis()),sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<EmptyBean>(resultCallback));
    }

    /**
     * Fixes the page to index 1 with size 10 and adds All set to "1", which getNoticeList never
     * sends; a call with typeId 3 thus matches getNoticeList(3, 1, 10, cb) except for that extra
     * field.
     */
    @Override
    public void getNoticeListFirstPage(int typeId, ResultCallback<MessageNewListBean> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("Objects", "0");
        params.put("PageIndex", 1);
        params.put("XiaoXiTypeId", typeId);
        params.put("All", "1");
        params.put("PageSize", 10);
        params.put("AppId", 15);
        String sign = params.encode(params);
        ApiClient2
                .getInstance("https://backend.service.example/api/")
                .create(ApiService2.class)
                .getNoticeList("JingJiShiApi.ProductV2.GetAppNoticeList",
                        "2",
                        String.valueOf(System.currentTimeMillis()), sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(resultCallback));

    }
}
