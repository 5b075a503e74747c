/*
 * Tests the open-course tab of MainActivity against a TestBackend logged in on Wi-Fi. One test
 * opens the tab, checks the trial-lesson rows, and checks that a tap starts ZYPlayActivity with
 * the lesson's subject, class type and title. The other logs in with two subjects and pulls the
 * list to refresh twice. It then switches subjects on the study tab and checks that the
 * open-course tab reloads to follow. page finds fragments by the tags tab0 (study) and tab1 (open
 * course).
 */
package com.zalronix.jinjishi.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.MainActivity;
import com.zalronix.jinjishi.activity.ZYPlayActivity;
import com.zalronix.jinjishi.flycotablayout.utils.SlidingTabLayout;
import com.zalronix.jinjishi.fragment.StudyTabTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FreeClassTabTest {
    private TestBackend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        Lessons.loginOnWifi(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void openCourseTabListsTrialLessonsAndATapOpensThePlayer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab's fragment is attached on the click; idling lets it build its list before the
        // lookup.
        main.findViewById(R.id.tab_free_class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = Lessons.list(main, R.id.rvClass);
        assertTrue("no trial lessons", TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 3));
        TextView title = Lessons.row(list, 1).findViewById(R.id.tvClassTitle);
        assertEquals("经济基础 试听 第2讲 需求与供给", title.getText().toString());
        // Row 1 is the second trial lesson, shown with its 30:00 length.
        assertEquals("30:00", ((TextView) Lessons.row(list, 1).findViewById(R.id.tvTime)).getText().toString());

        Lessons.row(list, 1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ZYPlayActivity.class.getName(), next.getComponent().getClassName());
        // The player gets class type -1 and subject 79 as strings, with the row's title as subj.
        assertEquals("-1", next.getStringExtra("classTypeId"));
        assertEquals("79", next.getStringExtra("subjectID"));
        assertEquals("经济基础 试听 第2讲 需求与供给", next.getStringExtra("subj"));
    }

    @Test
    public void eachPullReloadsAndTheTabFollowsTheStudyTabsSubject() throws Exception {
        // Logs in with subject ids 79 and 81, so the study tab shows two subject tabs.
        StudyTabTestSupport.logIn(backend, "79,81");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SlidingTabLayout subjects = page(main, "tab0").findViewById(R.id.tabLayout);
        // Waits for the second subject tab to exist, meaning the subject list has loaded.
        assertTrue(TestBackend.idleUntil(() -> subjects.getTitleView(1) != null));
        main.findViewById(R.id.tab_free_class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page(main, "tab1").findViewById(R.id.rvClass);
        assertTrue(TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 3));

        ViewGroup refresh = page(main, "tab1").findViewById(R.id.mRefreshLayout);
        for (int pull = 0; pull < 2; pull++) {                             // each pull's spinner ends with its reply
            long t = SystemClock.uptimeMillis();
            // A drag from y 0 to y 400 at x 100, then a release; the check after it shows this is
            // far enough to start a refresh.
            for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 100},
                    {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
                // All events share one timestamp t; each is obtained with action e[0], x 100 and y
                // e[1].
                refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], 100, e[1], 0));
            }
            // Child 1 of the refresh layout is the spinner: visible right after release, gone once
            // the reload finishes.
            assertEquals(View.VISIBLE, refresh.getChildAt(1).getVisibility());
            assertTrue(TestBackend.idleUntil(() -> refresh.getChildAt(1).getVisibility() == View.GONE));
        }

        String[] names = {"经济基础知识", "工商管理"};
        String[] firstLessons = {"经济基础 试听 第1讲 导论", "工商管理 试听 第1讲 企业战略"};
        // Subject index 1 goes first and then 0, so the tab must follow a change back as well as
        // away.
        for (int subject : new int[]{1, 0}) {                               // 工商管理, then back to 经济基础知识
            main.findViewById(R.id.tab_study).performClick();
            // The study tab's title confirms which subject index is about to be tapped.
            assertEquals(names[subject], subjects.getTitleView(subject).getText().toString());
            subjects.getTitleView(subject).performClick();
            main.findViewById(R.id.tab_free_class).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView lessons = page(main, "tab1").findViewById(R.id.rvClass);
            // The open-course list must reload to the chosen subject's first lesson, not merely
            // keep showing rows.
            assertTrue(TestBackend.idleUntil(() -> lessons.getAdapter().getItemCount() > 0 && firstLessons[subject]
                    .equals(((TextView) Lessons.row(lessons, 0).findViewById(R.id.tvClassTitle)).getText().toString())));
        }
    }

    private static View page(MainActivity main, String tab) {
        // Fragments are looked up by the tag MainActivity gave them.
        return main.getSupportFragmentManager().findFragmentByTag(tab).getView();
    }
}
