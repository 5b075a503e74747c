/*
 * Static helpers for the answering tests. login stores a backend session in SpUtils. handIn
 * uploads answers through ExamAnswerApi and waits for the record id. chapterPractice builds the
 * intent the subject page sends, and open builds ZYDatiActivity and waits until its current page
 * exists. page, tapOption, row and click act on views and then drain the main looper, so work they
 * post has run before the caller's next check.
 */
package com.zalronix.jinjishi.tiku;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.ZYDatiActivity;
import com.zalronix.jinjishi.api.ExamAnswerApi;
import com.zalronix.jinjishi.httpbean.ZYUploadExamAnswersBean;
import com.zalronix.jinjishi.network.BeanCallback;
import com.zalronix.jinjishi.utils.SpUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * What the answering tests share. Seed paper 501 (chapter 7901 of subject 79) has six questions:
 * 1 单选 (B), 2 多选 (ACD), 3 判断 (A), 4 不定项 (ABDE), 5 简答, 6 案例 with two sub-questions:
 * seven items.
 */
final class Dati {
    /**
     * The id of the seed paper described above.
     */
    static final int PAPER = 501;

    private Dati() {
    }

    static void login(TestBackend backend) {
        // The first entry of the session array is stored as AuthKey and the second as UserGroupId.
        String[] session = backend.server().createSession("13800000007");
        Context context = RuntimeEnvironment.getApplication();
        SpUtils.put(context, "AuthKey", session[0]);
        SpUtils.put(context, "UserGroupId", session[1]);
    }

    /** Hands a chapter paper in through the upload call ("SbjId=answer" pairs); returns the record id. */
    static String handIn(int paperId, String... answers) throws Exception {
        JSONArray list = new JSONArray();
        for (String answer : answers) {
            // Splitting "60001=A" gives SbjId "60001" and answer "A". An entry without "=" throws
            // at pair[1], and text after a second "=" is dropped.
            String[] pair = answer.split("=");
            // Each answer is sent with the same used time, "10".
            list.put(new JSONObject().put("SbjId", pair[0]).put("UserAnswer", pair[1]).put("YongShiTime", "10"));
        }
        // A one-element array lets the anonymous callback hand the id to the waiting lambda.
        String[] rid = new String[1];
        // Only the paper id, the answer list and the answer count vary; the other arguments are
        // the same on every call. Only onSuccess is overridden, so a failed upload leaves rid[0]
        // null.
        new ExamAnswerApi().uploadExamAnswers(paperId, 0, 0, list, 90, 0, 2, answers.length, new BeanCallback<ZYUploadExamAnswersBean>(null) {
            @Override
            public void onSuccess(ZYUploadExamAnswersBean bean) {
                rid[0] = bean.getRid();
            }
        });
        // A failed or missing reply leaves rid[0] null, and the wait ends in this failed
        // assertion.
        assertTrue("no upload reply", TestBackend.idleUntil(() -> rid[0] != null));
        return rid[0];
    }

    /** Chapter practice of a paper, as the subject page opens it. */
    static Intent chapterPractice(int paperId) {
        // Tests change single extras by calling putExtra on the result, such as key_mode 1,
        // key_redo 1 or key_paper_type 1. A later put replaces the value set here.
        return new Intent(RuntimeEnvironment.getApplication(), ZYDatiActivity.class)
                .putExtra("key_paper_id", paperId).putExtra("key_paper_name", "章节练习")
                .putExtra("key_paper_type", 2).putExtra("key_mode", 2).putExtra("key_kaoshi_moshi", 2)
                .putExtra("key_lanmuid", 7901).putExtra("key_redo", 0).putExtra("key_subject_id", 79);
    }

    /** The answer screen once its questions are shown. */
    static ActivityController<ZYDatiActivity> open(Intent intent) throws InterruptedException {
        ActivityController<ZYDatiActivity> controller = Robolectric.buildActivity(ZYDatiActivity.class, intent).setup();
        ViewPager pager = controller.get().findViewById(R.id.dati_viewpage);
        // Pages are tagged "DatiPagerAdapter" plus their position. A non-null lookup for the
        // current item means the questions loaded and that page was built.
        assertTrue("no questions", TestBackend.idleUntil(() -> page(controller.get(), pager.getCurrentItem()) != null));
        return controller;
    }

    static View page(ZYDatiActivity activity, int position) {
        // Pending main-thread work runs before the lookup. The result is null for any position the
        // pager has not built yet.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.dati_viewpage);
        return pager.findViewWithTag("DatiPagerAdapter" + position);
    }

    static int current(ZYDatiActivity activity) {
        return ((ViewPager) activity.findViewById(R.id.dati_viewpage)).getCurrentItem();
    }

    /** Taps option row `index` of the list with this id inside the page. */
    static void tapOption(View page, int listId, int index) {
        RecyclerView list = page.findViewById(listId);
        // The list is measured at 480 wide and at most 800 high, then laid out, so it binds its
        // rows. Without a layout findViewHolderForAdapterPosition returns null and the click below
        // fails. A row past the first 800 px would still be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tapOption(View page, int index) {
        // Uses the choice list that every option tap in these tests goes through.
        tapOption(page, R.id.dati_item_choice_recyclerview, index);
    }

    static String text(android.app.Activity activity, int id) {
        // Looks in the window's decor view, so an id anywhere on the screen is found.
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        // Throws if the id is absent or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the list out and returns the row view at this position. */
    static View row(RecyclerView list, int position) {
        // Scrolls first, then lays out at a fixed 2400 px height, so rows further down the list,
        // such as position 5 of the answer card, get bound.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2400);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(View root, int id) {
        // After the click the looper is drained, so any screen or dialog it opens exists before
        // the caller's next lookup.
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
