/*
 * Covers ZYDatiActivity on seed paper 501: practice display, how each question type takes its
 * answer, time booking per page, an empty paper id, redo, and the countdown hand-in. Each test
 * starts from a fresh backend and login. Timers are driven by moving the paused main-looper clock
 * with idleFor. Answers and times are read back from PaperCache's paper, which the screen fills as
 * it goes.
 */
package com.zalronix.jinjishi.tiku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.ZYDatiActivity;
import com.zalronix.jinjishi.activity.ZYDatikaActivity;
import com.zalronix.jinjishi.activity.ZYSubjectReportActivity;
import com.zalronix.jinjishi.httpbean.QuestionsBean;
import com.zalronix.jinjishi.manager.ExitHelper;
import com.zalronix.jinjishi.manager.PaperCache;
import com.zalronix.jinjishi.utils.SpUtils;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZYDatiActivityTest {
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
    public void practiceShowsProgressTimerAnalysisAndOptions() throws Exception {
        // One right (B) and one wrong (C) hand-in of question 60001 give the analysis its numbers:
        // 2 attempts, 50% right, last answer C.
        Dati.handIn(Dati.PAPER, "60001=B");
        Dati.handIn(Dati.PAPER, "60001=C");
        // key_mode 1 replaces the 2 that chapterPractice sets.
        ZYDatiActivity activity = Dati.open(Dati.chapterPractice(Dati.PAPER).putExtra("key_mode", 1)).get();
        assertEquals("1/7", Dati.text(activity, R.id.dati_progress_textview));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        // 3.5 s on the clock shows as "00:03", so the part second is dropped.
        assertEquals("00:03", Dati.text(activity, R.id.dati_time_textview));

        View page = Dati.page(activity, 0);
        Dati.click(page, R.id.dati_item_view_answer_layout);
        assertEquals(View.VISIBLE, page.findViewById(R.id.dati_item_anwer_layout).getVisibility());
        assertEquals("B", ((TextView) page.findViewById(R.id.dati_item_right_anwer_textview)).getText().toString());
        assertEquals("2次 50% C", Dati.text(page, R.id.dati_item_Error_parsing) + " "
                + Dati.text(page, R.id.dati_item_All_parsing) + " " + Dati.text(page, R.id.dati_item_do_it_over));

        Dati.click(activity.getWindow().getDecorView(), R.id.ivMenu);
        View menu = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        // Choosing the larger size must store fontSize 3, where 2 is the default read here. After
        // the first tab of tabLayout is tapped, the boolean under "subjectId" must be true.
        Dati.click(menu, R.id.tvBig);
        ((ViewGroup) menu.findViewById(R.id.tabLayout)).getChildAt(0).performClick();
        assertEquals(3, SpUtils.get(activity, "fontSize", 2));
        assertEquals(true, SpUtils.get(activity, "subjectId", false));
    }

    @Test
    public void eachTypeTakesItsAnswer() throws Exception {
        ZYDatiActivity activity = Dati.open(Dati.chapterPractice(Dati.PAPER)).get();
        // 2.5 s passes before the first answer, so question 1 later books "2" seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Dati.tapOption(Dati.page(activity, 0), 1);                       // 单选: a tap answers
        // A single-choice tap moves the pager on by itself, to index 1.
        assertEquals(1, Dati.current(activity));
        Dati.tapOption(Dati.page(activity, 1), 0);                       // 多选: taps, then 提交答案
        Dati.tapOption(Dati.page(activity, 1), 2);
        Dati.click(Dati.page(activity, 1), R.id.dati_item_choice_submit_single);
        Dati.tapOption(Dati.page(activity, 2), 0);                       // 判断
        Dati.tapOption(Dati.page(activity, 3), 3);                       // 不定项
        Dati.click(Dati.page(activity, 3), R.id.dati_item_choice_submit_single);
        Dati.click(Dati.page(activity, 4), R.id.dati_item_choice_submit_single);   // 简答: the dialog
        // The spaces around the text are typed in, and the stored answer further down has none.
        ShadowDialog.getLatestDialog().<EditText>findViewById(R.id.user_answer_edittext).setText(" 供求决定 ");
        Dati.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.user_answer_confirmview);
        // Confirming the dialog moves on to the case question at index 5.
        assertEquals(5, Dati.current(activity));
        View caseQuestion = Dati.page(activity, 5);                      // 案例: each sub-question
        // Both sub-questions are answered on the same page view. The first submit brings progress
        // to "7/7", the second sub-question being the seventh item.
        Dati.tapOption(caseQuestion, 0);
        Dati.click(caseQuestion, R.id.dati_item_choice_submit_single);
        assertEquals("7/7", Dati.text(activity, R.id.dati_progress_textview));
        Dati.tapOption(caseQuestion, 0);
        Dati.click(caseQuestion, R.id.dati_item_choice_submit_single);

        List<QuestionsBean> questions = PaperCache.getInstance().getPaper().getQuestions();
        assertEquals("2", questions.get(0).getYongShiTime());
        // Multi-answer taps are stored as joined letters: A then C gives "AC", and option 3 of the
        // 不定项 question is "D".
        assertEquals("B AC A D 供求决定", questions.get(0).getLastAnswer() + " " + questions.get(1).getLastAnswer()
                + " " + questions.get(2).getLastAnswer() + " " + questions.get(3).getLastAnswer() + " " + questions.get(4).getLastAnswer());
        assertEquals("A", questions.get(5).getSbjSubContentList().get(1).getLastAnswer());
        // Answering the last item opens the answer card.
        assertEquals(ZYDatikaActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void timeIsBookedToThePageLeft() throws Exception {
        ZYDatiActivity activity = Dati.open(Dati.chapterPractice(Dati.PAPER)).get();
        ViewPager pager = activity.findViewById(R.id.dati_viewpage);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // Time is booked only to the page left: page 0 gets 2 from 2.5 s, and page 3 gets 3 from 3
        // s. Page 2 is never left and stays 0, and the pages skipped by the jump get nothing.
        pager.setCurrentItem(3);                                            // a jump from the answer card
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        pager.setCurrentItem(2);                                            // one page back
        List<QuestionsBean> questions = PaperCache.getInstance().getPaper().getQuestions();
        assertEquals("2 0 3", questions.get(0).getYongShiTime() + " " + questions.get(2).getYongShiTime()
                + " " + questions.get(3).getYongShiTime());
    }

    @Test
    public void paperIdZeroLoadsNothing() throws Exception {
        Robolectric.buildActivity(ZYDatiActivity.class, Dati.chapterPractice(0)).setup();
        // The toast is already there right after setup, with no wait on the backend.
        assertEquals("暂无内容，敬请期待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void redoClearsTheAnswers() throws Exception {
        ZYDatiActivity first = Dati.open(Dati.chapterPractice(Dati.PAPER)).get();
        Dati.tapOption(Dati.page(first, 0), 1);
        assertEquals("B", PaperCache.getInstance().getPaper().getQuestions().get(0).getLastAnswer());

        // key_redo 1 opens the same paper at index 0 and with the cached answers emptied to "".
        ZYDatiActivity redo = Dati.open(Dati.chapterPractice(Dati.PAPER).putExtra("key_redo", 1)).get();
        assertEquals(0, Dati.current(redo));
        assertEquals("", PaperCache.getInstance().getPaper().getQuestions().get(0).getLastAnswer());
    }

    @Test
    public void countdownEndHandsIn() throws Exception {
        Intent timed = Dati.chapterPractice(Dati.PAPER).putExtra("key_paper_type", 1).putExtra("key_tixing", "0.05");
        ZYDatiActivity activity = Dati.open(timed).get();
        // Four seconds is enough for the countdown set by these extras to run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        // When time runs out the report opens for the same paper, and the answer screen finishes.
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZYSubjectReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(Dati.PAPER, report.getIntExtra("key_paper_id", 0));
        assertTrue(activity.isFinishing());
    }
}
