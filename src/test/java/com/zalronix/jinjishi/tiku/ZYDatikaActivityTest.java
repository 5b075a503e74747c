/*
 * Tests the answer card, ZYDatikaActivity, which ZYDatiActivity opens for a result. start answers
 * question 1, taps the card button and keeps the started-for-result intent. Each test builds the
 * card from that intent and acts on it. The test then hands the card's result code and intent back
 * to the answer screen through receiveResult, so the answer screen's side of the exchange runs as
 * well.
 */
package com.zalronix.jinjishi.tiku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.ZYDatiActivity;
import com.zalronix.jinjishi.activity.ZYDatikaActivity;
import com.zalronix.jinjishi.activity.ZYSubjectReportActivity;
import com.zalronix.jinjishi.manager.ExitHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ZYDatikaActivityTest {
    private TestBackend backend;
    private ZYDatiActivity dati;
    private ShadowActivity.IntentForResult card;

    @Before
    public void start() throws Exception {
        backend = TestBackend.start();
        ExitHelper.clear();
        Dati.login(backend);
        dati = Dati.open(Dati.chapterPractice(Dati.PAPER)).get();
        Dati.tapOption(Dati.page(dati, 0), 1);
        Dati.click(dati.getWindow().getDecorView(), R.id.dati_datika_view);
        // The same captured intent both builds the card and is passed to receiveResult, so the
        // result matches this request.
        card = shadowOf(dati).getNextStartedActivityForResult();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void cellJumpsToItsQuestion() {
        assertEquals(ZYDatikaActivity.class.getName(), card.intent.getComponent().getClassName());
        ZYDatikaActivity datika = Robolectric.buildActivity(ZYDatikaActivity.class, card.intent).setup().get();
        RecyclerView sections = datika.findViewById(R.id.datika_recyclerview);
        // Row 5 is the case question's section. Its grid has one cell per sub-question, and child
        // 1 is the second.
        View caseSection = Dati.row(sections, 5);
        ((GridLayout) caseSection.findViewById(R.id.datika_grid)).getChildAt(1).performClick();

        Intent result = shadowOf(datika).getResultIntent();
        assertEquals(2002, shadowOf(datika).getResultCode());
        // 2002 is the jump result. key_smallpostion 6 is the flat item index: five single
        // questions come before it, plus sub-question index 1.
        assertEquals(6, result.getIntExtra("key_smallpostion", 0));
        shadowOf(dati).receiveResult(card.intent, 2002, result);
        assertEquals(5, Dati.current(dati));
        // The pager lands on page 5 and shows the second of the two sub-questions.
        assertEquals("第2/2小题", Dati.text(dati, R.id.tvAnliProgress));
    }

    @Test
    public void handInWarnsOfUnansweredQuestions() {
        ZYDatikaActivity datika = Robolectric.buildActivity(ZYDatikaActivity.class, card.intent).setup().get();
        // Only question 1 was answered, so handing in must warn first.
        Dati.click(datika.getWindow().getDecorView(), R.id.datika_commit_answer_btn);
        Dialog shown = ShadowDialog.getLatestDialog();
        View dialog = shown.getWindow().getDecorView();
        assertEquals("本次练习还有题目未答", Dati.text(dialog, R.id.tvDialogMessage));
        Dati.click(dialog, R.id.tvDialogPositive);
        assertFalse(shown.isShowing());                                     // closed before the card finishes

        // 2003 is the hand-in result, and the answer screen reacts to it by starting the report.
        assertEquals(2003, shadowOf(datika).getResultCode());
        shadowOf(dati).receiveResult(card.intent, 2003, null);
        // Drains the looper, so the start posted by the result handler has happened before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ZYSubjectReportActivity.class.getName(),
                shadowOf(dati).getNextStartedActivity().getComponent().getClassName());
    }
}
