/*
 * Checks the practice-history list for subject 79. Two records are uploaded through Bank to a
 * fresh TestBackend, and the tests assert the row titles, the score and time text, and which
 * screen each row's tvGoBuKao button starts. The record id returned by the first upload ties the
 * report intent back to that record.
 */
package com.zalronix.jinjishi.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.ZYDatiActivity;
import com.zalronix.jinjishi.activity.ZYHistoricalTestActivity;
import com.zalronix.jinjishi.activity.ZYSubjectReportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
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
    public void aSavedRecordContinuesAndAHandedInOneOpensItsReport() throws Exception {
        // The returned record id is kept; the report opened from row 1 must carry it as key_rid.
        String rid = Bank.upload(601, 0, 3, "70001=B", "70002=AB", "70003=A");
        Bank.upload(602, 1, 3, "70004=B");
        ZYHistoricalTestActivity activity = Robolectric.buildActivity(ZYHistoricalTestActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), ZYHistoricalTestActivity.class).putExtra("key_subject_id", 79)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvRecord);
        // Both uploads appear. Row 0 is the record for paper 602 and row 1 the one for paper 601,
        // shown with 100分 and 02:00.
        assertTrue(TestBackend.idleUntil(() -> Bank.count(list) == 2));
        assertEquals("2022年经济基础知识真题", Bank.text(Bank.row(list, 0), R.id.tvTitle));
        assertEquals("100分 02:00", Bank.text(Bank.row(list, 1), R.id.tvCurrent) + " " + Bank.text(Bank.row(list, 1), R.id.tvTime));

        // The 602 row resumes answering in ZYDatiActivity, and key_yizuoshiti is 1, matching the
        // single answer uploaded for it.
        Bank.click(Bank.row(list, 0), R.id.tvGoBuKao);
        Intent resume = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZYDatiActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals(602, resume.getIntExtra("key_paper_id", 0));
        assertEquals(1, resume.getIntExtra("key_yizuoshiti", 0));

        // The same button on the 601 row opens ZYSubjectReportActivity instead, keyed by the id
        // returned from the upload.
        Bank.click(Bank.row(list, 1), R.id.tvGoBuKao);
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZYSubjectReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(rid, report.getStringExtra("key_rid"));
    }
}
