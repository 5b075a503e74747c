/*
 * Loads a page of recommended shop courses for a subject and returns it as a ZYCurriculumBean. The
 * single method combines the session credentials, a fixed exam id, the subject and the paging
 * values in RequestParams. It encodes the map and calls the ApiService2 proxy on an IO thread,
 * then delivers the result on the main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.CourseContract;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.ZYCurriculumBean;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShopRecommendApi implements CourseContract.ShopRecommendService {

    @Override
    public void getShopRecommendations(String subjectId, String pageIndex, String pageSize, ResultCallback<ZYCurriculumBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        // ExamId is hard-coded as the string "69" and does not come from the session or the
        // caller, so every request sends that same exam id.
        params.put("ExamId", "69");
        params.put("SubjectId", subjectId);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        params.put("AppId", 15);

        String signature = params.encode(params);
        // This call uses the Common.KeCheng remote name with version "3", which differs from the
        // JingJiShiApi names and the "2" used by most other requests here.
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .getShopRecommendations("Common.KeCheng.GetShouYeTuiJianShop", "3",
                        String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }
}
