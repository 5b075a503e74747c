/*
 * Reads and updates the user's paper collections. It fetches the collected papers for a directory,
 * subject and paper type, fetches the exam records for the same three values, and sends a
 * collection request for a subject. Every method adds the UserSession credentials and the AppId to
 * RequestParams, encodes them, and calls a different ApiService2 endpoint. The request runs on an
 * IO thread and the result is delivered on the main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.CollectionContract;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.ErrorBean;
import com.zalronix.jinjishi.httpbean.ZYCollectionDetails;
import com.zalronix.jinjishi.httpbean.ZYHistoricalTest;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PaperCollectionApi implements CollectionContract.PaperCollectionService{

    @Override
    public void getPaperCollection(int directory, int subjectId, int paperType, ResultCallback<ZYCollectionDetails> callback) {
        // The three int arguments are stored unchanged; the only value derived in this method is
        // FenLei below.
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("Directory", directory);
        params.put("SubjectId", subjectId);
        params.put("PaperType", paperType);

        // The chain checks the subject ids one by one. 79 gives 1, 81 gives 2, 80 gives 3, 82
        // gives 4, 1142 gives 5, 83 gives 6 and 165 gives 7, and any other id gives 0. For
        // example, subjectId 80 fails the 79 and 81 tests, matches the third, and yields 3, while
        // subjectId 100 falls through every test to 0.
        int fenLei = subjectId == 79 ? 1 :
                subjectId == 81 ? 2 :
                        subjectId == 80 ? 3 :
                                subjectId == 82 ? 4 :
                                        subjectId == 1142 ? 5 :
                                                subjectId == 83 ? 6 :
                                                        subjectId == 165 ? 7 : 0;
        // FenLei is always sent, even when it is 0 for an unlisted subject, so an unknown subject
        // still produces a request.
        params.put("FenLei", fenLei);
        params.put("AppId", 15);

        String signature = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .getPaperCollection("JingJiShiApi.UserInfoApiV2.PaperShouCang", "2",
                        String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }

    @Override
    public void getExamRecordList(int directory, int subjectId, int paperType, ResultCallback<ZYHistoricalTest> callback) {
        // This request uses the same directory, subject and paper-type keys as the one above but
        // never computes or sends FenLei.
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("Directory", directory);
        params.put("SubjectId", subjectId);
        params.put("PaperType", paperType);
        params.put("AppId", 15);

        String signature = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .getExamRecordList("JingJiShiApi.UserInfoApiV2.GetExamRecordList", "2",
                        String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * @param subjectId 科目id
     * */
    @Override
    public void addPaperCollection(int subjectId, ResultCallback<ErrorBean> callback) {
        // Only the subject is sent, under the key SubjectID, with no paper id, so the request
        // names no single paper.
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("SubjectID", subjectId);
        params.put("AppId", 15);

        String signature = params.encode(params);
        // The proxy method is getPaperCollectionNew and the remote name is
        // TiKuV2.PaperShouCangNew, even though this method adds to a collection.
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .getPaperCollectionNew("JingJiShiApi.TiKuV2.PaperShouCangNew", "2",
                        String.valueOf(System.currentTimeMillis()), signature)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }

}
