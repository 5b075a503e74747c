/*
 * Checks the report shown after a chapter-practice paper is handed in, under Robolectric with a
 * TestBackend started and logged in for each test. Most tests answer the paper in ZYDatiActivity,
 * hand it in through the answer card via handIn, and build the report from the intent the answer
 * screen starts. One test instead opens a report straight from a record id that Dati.handIn stored
 * on the backend. shown waits for the score text before any check, and marks joins the five
 * summary views into one string. The report's buttons are driven to start reviews, a redo and a
 * share, and PaperCache is checked to be empty after a hand-in and after a review closes.
 */
package com.zalronix.jinjishi.tiku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.ZYDatiActivity;
import com.zalronix.jinjishi.activity.ZYSubjectReportActivity;
import com.zalronix.jinjishi.customview.ArcProgress;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZYSubjectReportActivityTest {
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
    public void handInUploadsAndShowsTheMarking() throws Exception {
        ZYDatiActivity dati = answerOneRightOneWrong();                         // some wrong: 1 of 6 marked items
        // Read before handing in, because the report is expected to show the same time the answer
        // screen had.
        String timeUsed = Dati.text(dati, R.id.dati_time_textview);
        ZYSubjectReportActivity report = handIn(dati);
        assertEquals("17分 100分 16% " + timeUsed + " 2/7", marks(report));
        // The 65.5 s idled while answering puts the clock just past one minute, so only the 01:0
        // prefix is fixed.
        assertTrue(timeUsed, timeUsed.startsWith("01:0"));
        // The arc must show the same 17 as the score text.
        assertEquals(17, ((ArcProgress) report.findViewById(R.id.report_defen_progress)).getProgress());
        assertEquals(6, ((RecyclerView) report.findViewById(R.id.dati_report_recyclerview)).getAdapter().getItemCount());
        // Handing in leaves PaperCache empty.
        assertNull(PaperCache.getInstance().getPaper());
    }

    @Test
    public void allRightRecordOpensByRecordId() throws Exception {
        // Records a hand-in of seven answers on the backend directly and keeps the record id it
        // returns.
        String rid = Dati.handIn(Dati.PAPER, "60001=B", "60002=ACD", "60003=A", "60004=ABDE", "60005=市场失灵", "60007=A", "60008=A");
        // The report is opened by record id with no answer screen before it, so everything it
        // shows comes from these extras and the backend.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZYSubjectReportActivity.class)
                .putExtra("key_rid", rid).putExtra("key_paper_id", Dati.PAPER).putExtra("key_paper_type", 2)
                .putExtra("key_mode", 2).putExtra("key_kaoshi_moshi", 2).putExtra("key_manfen", "100");
        ZYSubjectReportActivity report = shown(Robolectric.buildActivity(ZYSubjectReportActivity.class, intent).setup().get());
        // No clock runs in this test, so the 01:30 is the time the report got back for the record.
        assertEquals("100分 100分 100% 01:30 7/7", marks(report));
        assertEquals("章节练习", Dati.text(report, R.id.tvSubjectType));
        // The short answer is not marked: its cell is not red and it is no wrong question.
        View shortAnswer = ((GridLayout) Dati.row(report.findViewById(R.id.dati_report_recyclerview), 4)
                .findViewById(R.id.datika_grid)).getChildAt(0);
        assertEquals(0xFF2DB84D, ((ColorDrawable) shortAnswer.getBackground()).getColor());
        Dati.click(report.getWindow().getDecorView(), R.id.report_error_subject_jiexi);
        assertEquals("本次没有错题", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nothingAnsweredScoresZeroAndHasNoWrongQuestions() throws Exception {
        // Hands in straight after opening, so nothing is answered and no time has passed: 0分, 0%,
        // 00:00 and 0/7.
        ZYSubjectReportActivity report = handIn(Dati.open(Dati.chapterPractice(Dati.PAPER)).get());
        assertEquals("0分 100分 0% 00:00 0/7", marks(report));
        Dati.click(report.getWindow().getDecorView(), R.id.report_error_subject_jiexi);
        assertEquals("本次没有错题", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongReviewShowsOnlyTheWrongQuestions() throws Exception {
        ZYSubjectReportActivity report = handIn(answerOneRightOneWrong());
        Dati.click(report.getWindow().getDecorView(), R.id.report_error_subject_jiexi);
        // The review is opened from the intent the button started; its pager holds one page, the
        // 判断 question 60003 that was answered wrong.
        ActivityController<ZYDatiActivity> review = Dati.open(shadowOf(report).getNextStartedActivity());
        assertEquals("1/1", Dati.text(review.get(), R.id.dati_progress_textview));
        assertEquals(1, ((ViewPager) review.get().findViewById(R.id.dati_viewpage)).getAdapter().getCount());
        assertEquals("60003", PaperCache.getInstance().getPaper().getQuestions().get(0).getSbjId());
        // Destroying the review screen clears the paper it loaded into PaperCache.
        review.destroy();
        assertNull(PaperCache.getInstance().getPaper());
    }

    @Test
    public void reportOpensReviewsRedoAndShare() throws Exception {
        ZYSubjectReportActivity report = handIn(answerOneRightOneWrong());
        View root = report.getWindow().getDecorView();
        Dati.click(root, R.id.report_all_subject_jiexi);                       // 全部解析: answers and analysis
        ActivityController<ZYDatiActivity> review = Dati.open(shadowOf(report).getNextStartedActivity());
        // Page 0 is the 单选 answered right; in 全部解析 its answer panel is visible and the right
        // answer B is shown.
        View first = Dati.page(review.get(), 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.dati_item_anwer_layout).getVisibility());
        assertEquals("B", Dati.text(first, R.id.dati_item_right_anwer_textview));
        review.destroy();

        View section = Dati.row(report.findViewById(R.id.dati_report_recyclerview), 2);   // 判断题 cell
        ((GridLayout) section.findViewById(R.id.datika_grid)).getChildAt(0).performClick();
        Intent cell = shadowOf(report).getNextStartedActivity();
        // A tapped cell opens the answer screen in key_mode 3 at that question, here index 2, the
        // 判断题.
        assertEquals(3, cell.getIntExtra("key_mode", 0));
        review = Dati.open(cell);
        assertEquals(2, Dati.current(review.get()));
        review.destroy();

        Dati.click(root, R.id.top_share_view);
        // The share sheet is the latest dialog; the first child of its content view holds the
        // targets, and child 2 is the one that starts a system chooser.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        sheet.getChildAt(2).performClick();
        Intent chooser = shadowOf(report).getNextStartedActivity();
        // The chooser wraps the real share intent in EXTRA_INTENT; its text must carry the report
        // link with the record id.
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("https://www.example.com/share/report?Rid="));

        Dati.click(root, R.id.report_redo);
        // Redo starts the answer screen with key_redo 1 and finishes the report.
        Intent redo = shadowOf(report).getNextStartedActivity();
        assertEquals(1, redo.getIntExtra("key_redo", 0));
        assertTrue(report.isFinishing());
        Dati.open(redo);
        // On the redo the first question, answered B before, starts with an empty last answer.
        assertEquals("", PaperCache.getInstance().getPaper().getQuestions().get(0).getLastAnswer());
    }

    /** Chapter practice of paper 501 with 单选 right (B) and 判断 wrong (B), after 65.5 seconds. */
    private static ZYDatiActivity answerOneRightOneWrong() throws Exception {
        ZYDatiActivity dati = Dati.open(Dati.chapterPractice(Dati.PAPER)).get();
        // Pages 0 and 2 are answered with option index 1; page 1 is left blank.
        Dati.tapOption(Dati.page(dati, 0), 1);
        Dati.tapOption(Dati.page(dati, 2), 1);
        // Idling the main looper for 65.5 s advances the answer screen's clock, which is read
        // later as the time used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(65500));
        return dati;
    }

    /** 交卷 from the answer card, then the report the answer screen opens. */
    private static ZYSubjectReportActivity handIn(ZYDatiActivity dati) throws Exception {
        // Opening the answer card starts it for a result, so the next line stands in for the
        // card's reply.
        Dati.click(dati.getWindow().getDecorView(), R.id.dati_datika_view);
        // Returns result code 2003 with no data to the answer screen, as the card does on 交卷.
        shadowOf(dati).receiveResult(shadowOf(dati).getNextStartedActivityForResult().intent, 2003, null);
        // Idling lets the answer screen act on the result and start the report.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(dati).getNextStartedActivity();
        return shown(Robolectric.buildActivity(ZYSubjectReportActivity.class, intent).setup().get());
    }

    private static ZYSubjectReportActivity shown(ZYSubjectReportActivity report) throws Exception {
        // Waits until the score view has text, which the checks in marks rely on.
        assertTrue("no report", TestBackend.idleUntil(() -> !Dati.text(report, R.id.dati_report_defentwo).isEmpty()));
        return report;
    }

    /** Score, full score, correct rate, time used, answered/total. */
    private static String marks(ZYSubjectReportActivity report) {
        // Views are joined with single spaces except the last two, which run together so the
        // answered count and the total read as one value such as 2/7.
        return Dati.text(report, R.id.dati_report_defentwo) + " " + Dati.text(report, R.id.report_zongfen) + " "
                + Dati.text(report, R.id.report_defen_zhengquelv) + " " + Dati.text(report, R.id.report_use_time) + " "
                + Dati.text(report, R.id.activity_subject_number) + Dati.text(report, R.id.activity_subject_number_total);
    }
}
