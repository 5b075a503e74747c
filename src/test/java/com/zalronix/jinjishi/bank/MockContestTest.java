/*
 * Covers the mock-contest screens for subject 79. The first test checks the current-contest list,
 * where the action button moves from sign-up to starting the exam. The second test checks the
 * past-contest screen, whose two pages list missed and taken contests. Each test logs in through
 * Bank against its own TestBackend and inspects the intents the screens start. The list helper
 * polls the fragment manager because the paged lists exist only once their fragments have views.
 */
package com.zalronix.jinjishi.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.BeforeModeTestActivity;
import com.zalronix.jinjishi.activity.ZYDryCompetitionActivity;
import com.zalronix.jinjishi.activity.ZYPaperDetailActivity;
import com.zalronix.jinjishi.activity.ZYSubjectReportActivity;
import com.zalronix.jinjishi.httpbean.PaperBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MockContestTest {
    private TestBackend backend;

    @Before
    public void start() {
        backend = TestBackend.start();
        Bank.login(backend);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void signUpChangesTheStateAndARunningContestStarts() throws Exception {
        ZYDryCompetitionActivity activity = Robolectric.buildActivity(ZYDryCompetitionActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), ZYDryCompetitionActivity.class).putExtra("key_subject_id", 79)).setup().get();
        RecyclerView list = activity.findViewById(R.id.activity_dry_recyclerview);
        // Two contests load from the backend, and row 0 starts with the sign-up label 立即报名.
        assertTrue(TestBackend.idleUntil(() -> Bank.count(list) == 2));
        assertEquals("第3期模考大赛 立即报名", Bank.text(Bank.row(list, 0), R.id.tvTitle) + " " + Bank.text(Bank.row(list, 0), R.id.tvAction));

        // After sign-up, row 0 turns to 开始考试 while row 1 only turns to 已报名. Only row 0 can start
        // at this point.
        Bank.click(Bank.row(list, 0), R.id.tvAction);
        assertTrue(TestBackend.idleUntil(() -> "开始考试".equals(Bank.text(Bank.row(list, 0), R.id.tvAction))));
        Bank.click(Bank.row(list, 1), R.id.tvAction);
        assertTrue(TestBackend.idleUntil(() -> "已报名".equals(Bank.text(Bank.row(list, 1), R.id.tvAction))));

        // A second tap on row 0 opens ZYPaperDetailActivity with paper 701, passed as a serialized
        // PaperBean under key_paperbean.
        Bank.click(Bank.row(list, 0), R.id.tvAction);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZYPaperDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(701, ((PaperBean) detail.getSerializableExtra("key_paperbean")).getPaperId());
    }

    @Test
    public void pastContestsOfferARetakeAfterConfirmingAndTheReportOfATakenOne() throws Exception {
        // The upload makes contest paper 704 a taken one, and its record id must come back in the
        // report intent at the end.
        String rid = Bank.upload(704, 0, 4, "70019=A", "70020=ABC", "70021=B");
        BeforeModeTestActivity activity = Robolectric.buildActivity(BeforeModeTestActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), BeforeModeTestActivity.class).putExtra("key_subject_id", 79)).setup().get();
        RecyclerView missed = list(activity, R.id.rvModeTestNo);
        assertEquals("第2期模考大赛", Bank.text(Bank.row(missed, 0), R.id.tvTitle));
        // A retake of a missed contest first asks 确认开始补考？. Only the dialog's button_right starts
        // it, with paper 703 and key_mode 4.
        Bank.click(Bank.row(missed, 0), R.id.tvGoBuKao);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("确认开始补考？", Bank.text(dialog, R.id.alertTitle));
        Bank.click(dialog, R.id.button_right);
        Intent retake = shadowOf(activity).getNextStartedActivity();
        assertEquals(703, ((PaperBean) retake.getSerializableExtra("key_paperbean")).getPaperId());
        assertEquals(4, retake.getIntExtra("key_mode", 0));

        RecyclerView taken = list(activity, R.id.rvModeTest);
        // The taken page lists the first contest with the score text 67分.
        assertEquals("第1期模考大赛 67分", Bank.text(Bank.row(taken, 0), R.id.tvTitle) + " " + Bank.text(Bank.row(taken, 0), R.id.tvProgress));
        // tvBeforeModeSee opens ZYSubjectReportActivity for the record uploaded at the start.
        Bank.click(Bank.row(taken, 0), R.id.tvBeforeModeSee);
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZYSubjectReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(rid, report.getStringExtra("key_rid"));
    }

    /** The list with this id on one of the two pages, once the pages are made. */
    private static RecyclerView list(BeforeModeTestActivity activity, int id) throws InterruptedException {
        // A one-element array lets the lambda store what it finds, because a lambda can only
        // capture effectively final locals.
        RecyclerView[] found = new RecyclerView[1];
        assertTrue(TestBackend.idleUntil(() -> {
            // Every fragment is scanned on each poll because the pages appear on the pager's
            // schedule. A fragment without a view is skipped, and when several match, the last one
            // wins.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && f.getView().findViewById(id) != null) {
                    found[0] = f.getView().findViewById(id);
                }
            }
            // The wait also requires rows, so the returned list already holds data.
            return found[0] != null && Bank.count(found[0]) > 0;
        }));
        return found[0];
    }
}
