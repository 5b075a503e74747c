/*
 * Adds and removes question favorites on the remote API. addShiTiFavorite sends the paper,
 * relation, FenLei and LanMuId ids together with the fixed TableType TExamSubjects.
 * deleteShiTiFavorite sends only the favorite id, under the key ShouCangId. Both add the session
 * credentials and AppId 15, encode the params into one req string and send it with the string "2"
 * and a millisecond timestamp. Each delivers its typed bean to a BeanCallback on the main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.httpbean.ZYDeleteShiTiShouCangBean;
import com.zalronix.jinjishi.httpbean.ZYShiTiShouCangBean;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.BeanCallback;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ApiService;
import com.zalronix.jinjishi.network.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class QuestionFavoriteApi {

    /**
     * The four ints are put as ints, and nothing checks them for zero or negative values before
     * they are sent.
     */
    public void addShiTiFavorite(int paperId, int relationId, int fenLei, int lanMuId, final BeanCallback<ZYShiTiShouCangBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("FenLei", fenLei);
        params.put("RelationId", relationId);
        params.put("TableType", "TExamSubjects");
        params.put("PaperId", paperId);
        params.put("LanMuId", lanMuId);
        params.put("AppId", 15);
        String req = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/")
                .create(ApiService.class)
                .getQuestionFavorites("JingJiShiApi.TiKuV2.ShiTiShouCang", "2",
                        String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<ZYShiTiShouCangBean>(callback));
    }

    public void deleteShiTiFavorite(int favoriteId, final BeanCallback<ZYDeleteShiTiShouCangBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        // Deletion is keyed by this single id; none of the paper, relation or column ids that
        // addShiTiFavorite sends are included.
        params.put("ShouCangId", favoriteId);
        params.put("AppId", 15);
        String req = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/")
                .create(ApiService.class)
                .deleteQuestionFavorite("JingJiShiApi.TiKuV2.ShiTiShouCangDelete", "2",
                        String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<ZYDeleteShiTiShouCangBean>(callback));
    }
}
