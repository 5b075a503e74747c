/*
 * Reports study time and playback progress to the remote API. reportStudyTime merges a locally
 * saved duration with a JSON record and sends the result as a one-entry LearnTime array. It reads
 * the shichang value from the PlayTime entry in SpUtils. When the record's data value is contained
 * in today's yyyy-MM-dd string, it sums the two durations; otherwise it sends the record's own
 * duration. reportPlayProgress sends the lesson id, current position and total duration with
 * IsOnline set to 1. Both deliver results on the main thread.
 */
package com.zalronix.jinjishi.api;

import android.content.Context;

import com.zalronix.jinjishi.contract.StudyTimeContract;
import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.ZYAddressDelete;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.utils.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StudyTimeApi implements StudyTimeContract.StudyTimeApiContract {
    private String today;
    /**
     * Rebuilt by reportStudyTime as a one-element array holding ShiJian and ShiChang before it is
     * sent as LearnTime.
     */
    private JSONArray jsonArray;
    private int saveStudyTime;//原有的学习时长

    @Override
    public void reportStudyTime(Context context, String record, final ResultCallback<ZYAddressDelete> resultCallback) {
        // SimpleDateFormat uses the device's default time zone, so the day boundary for today
        // follows the device clock.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //获取到系统时间
        Date curDate = new Date(System.currentTimeMillis());
        today = sdf.format(curDate);
        // With the default "", the empty check skips parsing; the cast assumes SpUtils returns a
        // String for this key.
        String obj = (String) SpUtils.get(context, "PlayTime", "");
        if (!obj.equals("")) {
            //获取之前的时间时长
            try {
                JSONObject object = new JSONObject(obj);
                // A missing shichang key raises JSONException, which is caught and printed here.
                saveStudyTime = Integer.parseInt(object.getString("shichang"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String time;
        try {
            JSONObject object = new JSONObject(record);
            String data = object.getString("data");
            time = object.getString("shichang");
            // The test uses contains, not equals. For example, with a saved shichang of 120 and a
            // record shichang of 30, a match sends ShiChang 150, and no match sends the string
            // "30".
            if (today.contains(data)) {
                int count = Integer.parseInt(time) + saveStudyTime;
                jsonArray = new JSONArray();
                JSONObject object1 = new JSONObject();
                object1.put("ShiJian", data);
                // count is put as an int here, while the else branch puts time as a String, so the
                // JSON type of ShiChang depends on the branch.
                object1.put("ShiChang", count);
                jsonArray.put(object1);
            } else {
                jsonArray = new JSONArray();
                JSONObject object1 = new JSONObject();
                object1.put("ShiJian", data);
                object1.put("ShiChang", time);
                jsonArray.put(object1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams();
        params.put("LearnTime", jsonArray);
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 15);
        String req = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .addStudyTimeRecord("JingJiShiApi.KeChengV2.KeChengShiChengJiLuAdd", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<ZYAddressDelete>(resultCallback));
    }

    @Override
    public void reportPlayProgress(String currTime, int currTotal, int currPosition, int LessionID, final ResultCallback<EmptyBean> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        // This is the only request in this package that also sends UserTableId.
        params.put("UserTableId", UserSession.getUserTableId());
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("CurrDuration", currTotal);
        params.put("CurrPosition", currPosition);
        params.put("LessonId", LessionID);
        params.put("IsOnline", 1);
        // The timestamp goes both into the params and into the separate call argument, and each
        // comes from its own currentTimeMillis call, so the two can differ slightly.
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 15);
        String req = params.encode(params);
        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class)
                .reportPlayOnline("JingJiShiApi.KeChengV2.PlayOnline", "1", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<EmptyBean>(resultCallback));
    }
}
