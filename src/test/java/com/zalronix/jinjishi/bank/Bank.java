/*
 * Helpers that sign the question-bank tests in, push answers and favourites straight through the
 * APIs, and lay out RecyclerView rows. The API helpers block by polling the main looper until the
 * one-slot reply array is filled. They fail the test unless the server answers with result true.
 */
package com.zalronix.jinjishi.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.api.ExamAnswerApi;
import com.zalronix.jinjishi.api.QuestionFavoriteApi;
import com.zalronix.jinjishi.httpbean.ZYBaseHttpBean;
import com.zalronix.jinjishi.httpbean.ZYShiTiShouCangBean;
import com.zalronix.jinjishi.httpbean.ZYUploadExamAnswersBean;
import com.zalronix.jinjishi.network.BeanCallback;
import com.zalronix.jinjishi.utils.SpUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * What the question-bank tests share. Seed past papers of subject 79: 601 (2023年, answers B, AB,
 * A: items 70001-70003) and 602 (2022年, items 70004-70006); mock contests of subject 79: 701
 * running, 702 not begun, 703 and 704 ended (items 70010-70021).
 */
public final class Bank {

    private Bank() {
    }

    /**
     * Storing the key and group id of a new server session makes later requests, including the
     * helpers below, run as this user.
     */
    static void login(TestBackend backend) {
        String[] session = backend.server().createSession("13800000009");
        Context context = RuntimeEnvironment.getApplication();
        SpUtils.put(context, "AuthKey", session[0]);
        SpUtils.put(context, "UserGroupId", session[1]);
    }

    /**
     * Uploads answers ("SbjId=answer" pairs) as the answer screen does (IsBaoCun 1 saves, 0 hands
     * in); returns the record id.
     */
    public static String upload(int paperId, int isBaoCun, int zuoTiMoShi, String... answers) throws Exception {
        JSONArray list = new JSONArray();
        for (String answer : answers) {
            String[] pair = answer.split("=");
            // Each pair is split at the equals sign, so an answer must not contain one, and every
            // answer is sent with the time 20.
            list.put(new JSONObject().put("SbjId", pair[0]).put("UserAnswer", pair[1]).put("YongShiTime", "20"));
        }
        // A one-element array lets the anonymous callback pass its bean out, because a captured
        // local must be effectively final.
        ZYUploadExamAnswersBean[] reply = new ZYUploadExamAnswersBean[1];
        // The two zeros and 120 are the same for every upload, and the number of answers is sent
        // along with the list.
        new ExamAnswerApi().uploadExamAnswers(paperId, 0, 0, list, 120, isBaoCun, zuoTiMoShi, answers.length,
                new BeanCallback<ZYUploadExamAnswersBean>(null) {
                    @Override
                    public void onSuccess(ZYUploadExamAnswersBean bean) {
                        reply[0] = bean;
                    }
                });
        return accepted(reply).getRid();
    }

    /** Collects a question as the answer screen's menu does. */
    static void collect(int paperId, int sbjId, int paperType) throws Exception {
        ZYShiTiShouCangBean[] reply = new ZYShiTiShouCangBean[1];
        // 79 is the subject of the seeded papers.
        new QuestionFavoriteApi().addShiTiFavorite(paperId, sbjId, paperType, 79, new BeanCallback<ZYShiTiShouCangBean>(null) {
            @Override
            public void onSuccess(ZYShiTiShouCangBean bean) {
                reply[0] = bean;
            }
        });
        accepted(reply);
    }

    /**
     * Waits up to the backend's ten-second limit, then requires result true before returning the
     * bean.
     */
    private static <T extends ZYBaseHttpBean> T accepted(T[] reply) throws InterruptedException {
        assertTrue("no reply", TestBackend.idleUntil(() -> reply[0] != null));
        assertEquals("true", reply[0].getResult());
        return reply[0];
    }

    /** Lays the list out and returns the row at this position. */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // A detached list has no rows until it is measured and laid out, so both are done at a
        // fixed 480 by 2400 pixels.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2400);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int count(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        // A list with no adapter yet counts as empty, so it can be polled before data arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
