/*
 * Tests the subject page for subject 79 inside the study tab. While logged in, it shows accuracy,
 * answer count and study days from a handed-in paper plus the chapter list. Banner slides report a
 * click to the server and open a course or a web link. Logged out, the entry buttons and chapter
 * rows lead to the login screen; logged in, each entry opens its own screen with the page's
 * subject id. open() sets the activity and page fields that tap() reads, so each test calls it
 * first.
 */
package com.zalronix.jinjishi.fragment;

import static com.zalronix.jinjishi.fragment.StudyTabTestSupport.logIn;
import static com.zalronix.jinjishi.fragment.StudyTabTestSupport.openMain;
import static com.zalronix.jinjishi.fragment.StudyTabTestSupport.subjectPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.LoginRegisterQuickActivity;
import com.zalronix.jinjishi.activity.MainActivity;
import com.zalronix.jinjishi.bank.Bank;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StudyHandlers;

@RunWith(RobolectricTestRunner.class)
public class ZYStudyItemFragmentTest {
    /**
     * Package prefix for the screen class names that are compared as strings.
     */
    private static final String SCREENS = "com.zalronix.jinjishi.activity.";
    private TestBackend backend;
    private MainActivity activity;
    private View page;

    @Before
    public void startBackend() {
        backend = TestBackend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void subjectPageShowsBannerStatisticsAndChapters() throws Exception {
        // The login comes before Bank.upload, so the paper belongs to this user.
        logIn(backend, "79");
        // A handed-in chapter paper: two answered, one of them right.
        Bank.upload(501, 0, 1, "60001=B", "60002=AB");
        open();
        RecyclerView chapters = page.findViewById(R.id.rvChapter);
        // Three chapter rows and a visible banner together mark that both the statistics and the
        // chapter replies have been applied.
        assertTrue(TestBackend.idleUntil(() -> chapters.getChildCount() == 3
                && page.findViewById(R.id.rlBanner).getVisibility() == View.VISIBLE));
        // One right out of two answered gives 50%; the count shows the 2 answered.
        assertEquals("50%", text(page, R.id.tvTrue));
        assertEquals("2", text(page, R.id.tvTitleCount));
        assertEquals("1", text(page, R.id.tvStudyDay));
        assertEquals("第一章 市场需求、供给与均衡价格", text(chapters.getChildAt(0), R.id.tvTitle));
        // Chapter 1 shows the paper's 2 answered questions against its 7; the total label includes
        // the slash.
        assertEquals("2", text(chapters.getChildAt(0), R.id.tvNowRecord));
        assertEquals("/7", text(chapters.getChildAt(0), R.id.tvTotalRecord));
    }

    @Test
    public void bannerTapsReportTheClickAndOpenTheCourseOrTheLink() throws Exception {
        open();
        // The banner view's first child holds the slides; 2 children means both ads were bound.
        ViewGroup slides = (ViewGroup) ((ViewGroup) page.findViewById(R.id.questions_bander)).getChildAt(0);
        assertTrue(TestBackend.idleUntil(() -> slides.getChildCount() == 2));
        slides.getChildAt(0).performClick();
        Intent course = shadowOf(activity).getNextStartedActivity();
        assertEquals(SCREENS + "ZYCourseDetailsActivity", course.getComponent().getClassName());
        assertEquals(1001, course.getIntExtra("packageId", 0));
        // The click report is sent in the background, so the server's count for ad 3001 is polled.
        assertTrue(TestBackend.idleUntil(() -> StudyHandlers.of(backend.server()).adClicks("3001") == 1));

        slides.getChildAt(1).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(SCREENS + "ZYWebViewActivity", link.getComponent().getClassName());
        assertEquals("https://www.example.com/huodong/spring.html", link.getStringExtra("url"));
    }

    @Test
    public void loggedOutEntriesAndChaptersOpenTheLoginScreen() throws Exception {
        open();
        // Each entry goes through tap(), which idles between clicks so ButterKnife lets the next
        // one through.
        for (int id : new int[]{R.id.Intelligent_test, R.id.my_collection, R.id.my_Error, R.id.my_history, R.id.Study_Report}) {
            assertEquals(LoginRegisterQuickActivity.class.getName(), tap(id).getComponent().getClassName());
        }
        RecyclerView chapters = page.findViewById(R.id.rvChapter);
        assertTrue(TestBackend.idleUntil(() -> chapters.getChildCount() > 0));
        // The row listener drops taps within 600 ms of the last one (and of the clock's start).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        chapters.getChildAt(0).performClick();
        assertEquals(LoginRegisterQuickActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The card with id questions_cradView stays hidden while no user is logged in.
        assertEquals(View.GONE, page.findViewById(R.id.questions_cradView).getVisibility());
    }

    @Test
    public void loggedInEntriesOpenTheirScreensForThePagesSubject() throws Exception {
        logIn(backend, "79");
        open();
        // 我的收藏 first: no entry before it has left a subject id on the intent the entries share.
        String[] screens = {"ZYTestCollectionActivity", "ZYYearTopicActivity", "ZYErrorSubjectActivity",
                "ZYHistoricalTestActivity", "ZYDryCompetitionActivity", "ZYStudyReportActivity", "ZYPaperDetailActivity"};
        int[] ids = {R.id.my_collection, R.id.year_topic, R.id.my_Error, R.id.my_history,
                R.id.fragment_questions_dry_competition, R.id.Study_Report, R.id.Intelligent_test};
        // The two arrays are parallel, and their order matters, as the comment above explains.
        for (int i = 0; i < ids.length; i++) {
            Intent screen = tap(ids[i]);
            assertEquals(SCREENS + screens[i], screen.getComponent().getClassName());
            // The screen name is the assertion message, so a failure shows which entry lost the
            // subject id.
            assertEquals(screens[i], 79, screen.getIntExtra("key_subject_id", 0));
        }
    }

    private void open() throws Exception {
        activity = openMain();
        page = subjectPage(activity, 79).getView();
    }

    /**
     * Returns the next started intent, or null if the tap started nothing.
     */
    private Intent tap(int id) {
        page.findViewById(id).performClick();
        // ButterKnife lets the next click through only after the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
