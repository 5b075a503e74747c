/*
 * Follows the two flows that start on subject 79's page of the study tab. start brings up the
 * backend, clears ExitHelper, logs in for subject "79", builds MainActivity and keeps the subject
 * page's view. Both tests reach the answer screen through tapFirstChapter, which takes the started
 * intent off the queue. The second test answers part of the paper, saves on exit, and then checks
 * the card, the counters and the resumed position and time.
 */
package com.zalronix.jinjishi.tiku;

import static com.zalronix.jinjishi.fragment.StudyTabTestSupport.logIn;
import static com.zalronix.jinjishi.fragment.StudyTabTestSupport.subjectPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.MainActivity;
import com.zalronix.jinjishi.activity.ZYDatiActivity;
import com.zalronix.jinjishi.manager.ExitHelper;
import com.zalronix.jinjishi.manager.PaperCache;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The two flows that start on the study tab's subject page: its chapter rows and its unfinished-paper card. */
@RunWith(RobolectricTestRunner.class)
public class ChapterPaperTest {
    private TestBackend backend;
    private ActivityController<MainActivity> main;
    private View page;

    @Before
    public void start() throws Exception {
        backend = TestBackend.start();
        ExitHelper.clear();
        logIn(backend, "79");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The view is fetched once. Later checks read this same view after main is paused and
        // resumed, so they see what the live page shows.
        page = subjectPage(main.get(), 79).getView();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void chapterTapOpensItsPaper() throws Exception {
        Intent chapter = tapFirstChapter();
        assertEquals(Dati.PAPER, chapter.getIntExtra("key_paper_id", 0));
        assertEquals("第一章 市场需求、供给与均衡价格", chapter.getStringExtra("key_paper_name"));
        assertEquals(7901, chapter.getIntExtra("key_lanmuid", 0));
        ZYDatiActivity activity = Dati.open(chapter).get();
        // Progress reads "1/7" while the cache holds 6 questions, because the case question's two
        // sub-questions count as separate items.
        assertEquals("1/7", Dati.text(activity, R.id.dati_progress_textview));
        assertEquals(6, PaperCache.getInstance().getPaper().getQuestions().size());
    }

    @Test
    public void savedPaperResumesFromTheCardAtItsQuestionAndTime() throws Exception {
        Intent chapter = tapFirstChapter();
        // Main is paused while the answer screen runs, so main.resume() below stands in for coming
        // back from it.
        main.pause();
        ZYDatiActivity activity = Dati.open(chapter).get();
        // Question 1 is single choice with answer B, and index 1 is B, so this is right and moves
        // on. Question 2 is multi choice with answer ACD, and A alone submitted is wrong. That
        // gives two answered, one right.
        Dati.tapOption(Dati.page(activity, 0), 1);
        Dati.tapOption(Dati.page(activity, 1), 0);
        Dati.click(Dati.page(activity, 1), R.id.dati_item_choice_submit_single);
        // 5.5 s passes on the paused clock, and the resumed screen later shows "00:05", so the
        // part second is not shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
        activity.onBackPressed();
        Dati.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvDialogNegative);   // 保存退出
        assertTrue(TestBackend.idleUntil(activity::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        main.resume();
        View card = page.findViewById(R.id.questions_cradView);
        assertTrue(TestBackend.idleUntil(() -> card.getVisibility() == View.VISIBLE));
        assertEquals("第一章 市场需求、供给与均衡价格 章节练习", Dati.text(page, R.id.weiwancheng_message));
        // Saved on the third question with two answered, one right: the page counts the answers.
        View row = ((RecyclerView) page.findViewById(R.id.rvChapter)).getChildAt(0);
        // Both counters read "0" until the saved record shows up, so the wait holds until both
        // have changed.
        assertTrue(TestBackend.idleUntil(() -> !"0".equals(Dati.text(row, R.id.tvNowRecord))
                && !"0".equals(Dati.text(page, R.id.tvTitleCount))));
        // The pieces joined here are "2/7" from the row's two fields, then tvTrue and
        // tvTitleCount. One right out of two answered gives the "50%".
        assertEquals("2/7 50% 2", Dati.text(row, R.id.tvNowRecord) + Dati.text(row, R.id.tvTotalRecord)
                + " " + Dati.text(page, R.id.tvTrue) + " " + Dati.text(page, R.id.tvTitleCount));
        Dati.click(page, R.id.questions_cradView);
        // The card starts the answer screen again. Index 2 is the third question, where the paper
        // was saved.
        ZYDatiActivity resumed = Dati.open(shadowOf(main.get()).getNextStartedActivity()).get();
        assertEquals(2, Dati.current(resumed));
        assertEquals("00:05", Dati.text(resumed, R.id.dati_time_textview));
        // Question 2 keeps the wrong "A" submitted before the save, so the saved answers came back
        // with the paper.
        assertEquals("A", PaperCache.getInstance().getPaper().getQuestions().get(1).getLastAnswer());
    }

    /** Taps the subject page's first chapter (7901, paper 501); returns the screen it opens. */
    private Intent tapFirstChapter() throws InterruptedException {
        RecyclerView chapters = page.findViewById(R.id.rvChapter);
        assertTrue(TestBackend.idleUntil(() -> chapters.getChildCount() > 0));
        // The row listener drops taps within 600 ms of the last one (and of the clock's start).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        chapters.getChildAt(0).performClick();
        // The peek waits without taking the intent off the queue. The get then removes it, so a
        // later getNextStartedActivity returns the card's start and not this one.
        assertTrue(TestBackend.idleUntil(() -> shadowOf(main.get()).peekNextStartedActivity() != null));
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ZYDatiActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }
}
