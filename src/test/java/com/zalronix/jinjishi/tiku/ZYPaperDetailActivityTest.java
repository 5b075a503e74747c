/*
 * Drives the paper-detail screen under Robolectric against a TestBackend that is started, cleared
 * through ExitHelper and logged in through Dati before each test. One test passes a PaperBean in
 * the intent and checks the shown name, description and counts. It then waits for PaperCache to
 * hold the preloaded paper, taps start and reads the extras of the answer screen that is launched.
 * The other test opens the screen by subject alone, after a hand-in recorded on the backend, and
 * checks the smart paper's title, count and question order in PaperCache.
 */
package com.zalronix.jinjishi.tiku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.ZYDatiActivity;
import com.zalronix.jinjishi.activity.ZYPaperDetailActivity;
import com.zalronix.jinjishi.httpbean.PaperBean;
import com.zalronix.jinjishi.manager.ExitHelper;
import com.zalronix.jinjishi.manager.PaperCache;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZYPaperDetailActivityTest {
    private TestBackend backend;

    @Before
    public void start() {
        backend = TestBackend.start();
        ExitHelper.clear();
        Dati.login(backend);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void paperBeanIsShownPreloadedAndStarted() throws Exception {
        PaperBean bean = new PaperBean();
        bean.setPaperId(Dati.PAPER);
        bean.setPaperName("第一章 章节练习");
        // The <HH> marker in this description is expected to come out as a line break in the shown
        // text.
        bean.setPaperDec("共6大题。<HH>各类题型一题。");
        bean.setAllCount(7);
        bean.setTime("30");
        bean.setManFen("100");
        bean.setHegeFen("60");
        ZYPaperDetailActivity activity = Robolectric.buildActivity(ZYPaperDetailActivity.class, intent()
                .putExtra("key_paperbean", bean).putExtra("key_paper_type", 2).putExtra("key_lanmuid", 7901)).setup().get();
        assertEquals("第一章 章节练习", Dati.text(activity, R.id.paper_details_kaoshi_type));
        assertEquals("共6大题。\n各类题型一题。", Dati.text(activity, R.id.paper_mPaperDec));
        // The three views are joined with single spaces, so the bean's count 7, time "30" and
        // scores "100"/"60" must read back as one line.
        assertEquals("7道 30分钟 满分100，合格60分", Dati.text(activity, R.id.paper_details_count_textview) + " "
                + Dati.text(activity, R.id.paper_details_time_textview) + " " + Dati.text(activity, R.id.paper_details_manfen_textview));

        Intent exam = startWhenLoaded(activity);
        assertEquals(Dati.PAPER, exam.getIntExtra("key_paper_id", 0));
        assertEquals(7, exam.getIntExtra("key_index", 0));
        assertEquals(1, exam.getIntExtra("key_redo", 0));
    }

    @Test
    public void smartPaperIsMadeForTheSubject() throws Exception {
        // Records a hand-in on the same paper first, with 60001 and 60003 both answered B, so the
        // smart paper has answers to order by; the check below shows 60003 counts as wrong and
        // 60001 as right.
        Dati.handIn(Dati.PAPER, "60001=B", "60003=B");
        ZYPaperDetailActivity activity = Robolectric.buildActivity(ZYPaperDetailActivity.class, intent()
                .putExtra("key_subject_id", 79).putExtra("key_type", 79)).setup().get();
        // Waits until the count view has text, that is until the smart paper's reply has been
        // shown.
        assertTrue(TestBackend.idleUntil(() -> Dati.text(activity, R.id.paper_details_count_textview).length() > 0));
        assertEquals("智能组卷 9道", Dati.text(activity, R.id.paper_details_name_textview) + " "
                + Dati.text(activity, R.id.paper_details_count_textview));

        // The questions reach PaperCache separately from the header text, so this waits for them
        // too before counting 8.
        assertTrue("not loaded", TestBackend.idleUntil(() -> PaperCache.getInstance().getPaper() != null));
        assertEquals(8, PaperCache.getInstance().getPaper().getQuestions().size());
        // The question answered wrong comes first, then those not answered; the right one is left out.
        assertEquals("60003 60002", PaperCache.getInstance().getPaper().getQuestions().get(0).getSbjId() + " "
                + PaperCache.getInstance().getPaper().getQuestions().get(1).getSbjId());
    }

    private static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), ZYPaperDetailActivity.class);
    }

    /** Taps 开始答题 once the questions are preloaded; the answer screen it starts. */
    private static Intent startWhenLoaded(ZYPaperDetailActivity activity) throws InterruptedException {
        // Start is tapped only after the preload, so the launch is checked with the questions
        // already cached.
        assertTrue("not preloaded", TestBackend.idleUntil(() -> PaperCache.getInstance().getPaper() != null));
        // ClickThrottle drops taps within 500 ms of the last one (and of the clock's start).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dati.click(activity.getWindow().getDecorView(), R.id.paper_start_button);
        // getNextStartedActivity returns the launch the tap recorded; if the tap had been dropped
        // it would be null and the next line would fail.
        Intent exam = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZYDatiActivity.class.getName(), exam.getComponent().getClassName());
        // Starting the exam also finishes the detail screen.
        assertTrue(activity.isFinishing());
        return exam;
    }
}
