/*
 * Adds an item to the user's favourites through AddShouCang, sending the session credentials, the
 * app id and three caller values. The params are encoded into req and posted with version "2" and
 * the current millisecond time. The request runs on the io scheduler, and the ZYAddressDelete
 * response reaches the callback on the main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.FavoriteContract;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.ZYAddressDelete;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FavoriteApi implements FavoriteContract.FavoriteService {
    @Override
    public void addFavorite(String leiXing, String id,String type, ResultCallback<ZYAddressDelete> callback) {
        RequestParams parms = new RequestParams();
        parms.put("UserGroupId", UserSession.getUserGroupId());
        parms.put("UserAuthKey", UserSession.getUserAuthKey());
        parms.put("AppId", 15);
        // leiXing, id and type map to FenLei, RelationId and TableType by position. Because all
        // three are Strings, a swapped argument compiles and is sent unnoticed.
        parms.put("FenLei",leiXing);
        parms.put("RelationId",id);
        parms.put("TableType",type);
        String req = parms.encode(parms);
        ApiClient2.getInstance("https://service.example/api/")
                .create(ApiService2.class)
                .addFavorite("JingJiShiApi.ProductV2.AddShouCang", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver(callback));
    }
}
