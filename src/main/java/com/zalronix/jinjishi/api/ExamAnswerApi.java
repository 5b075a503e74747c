/*
 * Sends exam results to the server in two ways: uploadExamAnswers posts a whole answer sheet as
 * multipart parts, and reportSubjectError flags one question in a paper. Both gather the session
 * credentials and app id into RequestParams and encode them into a req string. The upload wraps
 * that string, the method name, the version and a millisecond timestamp into a Map of RequestBody
 * parts built by MultipartBuilder. The error report passes the same four values as plain
 * arguments. Both requests run on the io scheduler and call back on the main thread.
 */
package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.network.ApiService;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.ZYUploadExamAnswersBean;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.BeanCallback;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.MultipartBuilder;
import com.zalronix.jinjishi.network.RequestParams;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

public class ExamAnswerApi {
    /**
     * This is an instance field, so each ExamAnswerApi has its own formatter. The pattern gives
     * numeric 24-hour text in the device's default time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    public void uploadExamAnswers(int paperId, long startTime, long stopTime, JSONArray answerArray, int totalTimes, int justSave, int zuoTiMoShi, int yiZuoTiMuShu, BeanCallback<ZYUploadExamAnswersBean> callback) {
        RequestParams parms = new RequestParams();
        parms.put("UserGroupId", UserSession.getUserGroupId());
        parms.put("UserAuthKey", UserSession.getUserAuthKey());
        parms.put("PaperId", paperId);
        // Epoch-millisecond arguments are turned into text here; a zero or negative value is
        // formatted like any other rather than rejected.
        parms.put("StartTime", dateFormat.format(new Date(startTime)));
        parms.put("StopTime", dateFormat.format(new Date(stopTime)));
        parms.put("AppId", 15);
        parms.put("KaoShiTime", totalTimes);
        // justSave, zuoTiMoShi and yiZuoTiMuShu are forwarded as given, with no range check here.
        parms.put("IsBaoCun", justSave);
        // SubjectID comes from UserSession, not from a parameter, so it reflects whatever subject
        // the session holds at upload time.
        parms.put("SubjectID",UserSession.getSubjectId());
        parms.put("ZuoTiMoShi",zuoTiMoShi);
        parms.put("YiZuoTiMuShu",yiZuoTiMuShu);
        // The JSONArray is handed to RequestParams as an object, and encode decides how it appears
        // inside req.
        parms.put("AnswerList", answerArray);
        parms.put("AppId", 15);
        String req = parms.encode(parms);

        Map<String, RequestBody> map = MultipartBuilder.create()
                .add("method", "JingJiShiApi.TiKuV2.UpLoadExamAnswer")
                .add("v", "2")
                .add("timestamp", String.valueOf(System.currentTimeMillis()))
                .add("req", req)
                .build();

        ApiClient2.getInstance("https://service.example/api/")
                .create(ApiService.class)
                .uploadExamAnswers(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver(callback));

    }

    /**
     * paperId is sent as PaperId and subjectId as SbjId. The request uses the updateStudyState
     * service method, but the server method it names is UpLoadTExamSubjectError.
     */
    public void reportSubjectError(int paperId, int subjectId, BeanCallback<EmptyBean> callback) {
        RequestParams parms = new RequestParams();
        parms.put("UserGroupId", UserSession.getUserGroupId());
        parms.put("UserAuthKey", UserSession.getUserAuthKey());
        parms.put("PaperId", paperId);
        parms.put("AppId", 15);
        parms.put("SbjId", subjectId);
        String req = parms.encode(parms);
        ApiClient2.getInstance("https://service.example/api/")
                .create(ApiService.class)
                .updateStudyState("JingJiShiApi.TiKuV2.UpLoadTExamSubjectError", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver(callback));
    }
}
