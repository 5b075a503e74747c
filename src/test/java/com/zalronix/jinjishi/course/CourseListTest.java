/*
 * Runs MainActivity's course tab (fragment tag "tab2") under Robolectric against a local
 * TestBackend that is started before each test and stopped after it. The first test signs up for
 * the free package and checks that its row says so. It then pulls up to load page 2, taps a row to
 * check the extras passed to ZYCourseDetailsActivity, and switches subjects on the study tab so
 * that the course list reloads. The second test points the server property at a dead port, lets a
 * load-more fail, restores the backend and retries. It checks that page one appears once and that
 * page 2 still follows. Both tests share subject 79 through UserSession.
 */
package com.zalronix.jinjishi.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.MainActivity;
import com.zalronix.jinjishi.activity.ZYCourseDetailsActivity;
import com.zalronix.jinjishi.api.OrderApi;
import com.zalronix.jinjishi.flycotablayout.utils.SlidingTabLayout;
import com.zalronix.jinjishi.fragment.StudyTabTestSupport;
import com.zalronix.jinjishi.httpbean.IsCreateOrderBean;
import com.zalronix.jinjishi.network.AppConfig;
import com.zalronix.jinjishi.network.BeanCallback;
import com.zalronix.jinjishi.network.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CourseListTest {
    /**
     * Replaced on every test by start() and stopped in stop(), so no server state carries over
     * between tests.
     */
    private TestBackend backend;

    @Before
    public void start() {
        backend = TestBackend.start();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void courseTabListsTheSubjectsPackagesPagesOnAndOpensOne() throws Exception {
        // The subject id is set before any screen opens, so the course tab loads subject 79's
        // packages.
        UserSession.setSubjectId(79);
        // Signed up for the free package (a zero order, paid): its row says so.
        StudyTabTestSupport.logIn(backend, "79,81");
        // A one-element array lets the anonymous callback hand its bean back to the test, which
        // polls it until it is non-null.
        IsCreateOrderBean[] signUp = new IsCreateOrderBean[1];
        new OrderApi().insertOrder(String.valueOf(Shop.FREE), "0", 1, new BeanCallback<IsCreateOrderBean>(null) {
            @Override
            public void onSuccess(IsCreateOrderBean bean) {
                signUp[0] = bean;
            }
        });
        assertTrue(TestBackend.idleUntil(() -> signUp[0] != null));
        // MainActivity is built only after the order reply has come, so the package list it loads
        // already sees the sign-up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.view.View page = coursePage(main);
        RecyclerView list = page.findViewById(R.id.rvCourse);
        // Shop.row lays the list out first; otherwise the view holder at position 4 would not
        // exist.
        assertEquals("已报名", ((TextView) Shop.row(list, 4).findViewById(R.id.tvCourseJump)).getText().toString());

        // Pull up at the end of the list: page 2 holds the last two of the subject's 12 packages.
        pullUp(page, list);
        // The first page gives 10 rows and page 2 appends 2, so the count reaches 12 only once the
        // page is added and not swapped in.
        assertTrue(TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 12));

        // Row 0 is package 1001; its click starts the details screen with the three extras checked
        // below.
        Shop.row(list, 0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ZYCourseDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1001, next.getIntExtra("packageId", 0));
        assertEquals("经济基础全程班", next.getStringExtra("packageTypeName"));
        assertEquals("1280", next.getStringExtra("Price"));

        // The study tab fragment is looked up once; each loop pass reuses its subject tab layout.
        SlidingTabLayout subjects = main.getSupportFragmentManager().findFragmentByTag("tab0").getView().findViewById(R.id.tabLayout);
        for (int subject : new int[]{1, 0}) {                 // 工商管理's 2 packages, then 经济基础知识's 10 again
            // The subject can only be changed from the study tab, so each pass goes there and back
            // to the course tab.
            main.findViewById(R.id.tab_study).performClick();
            subjects.getTitleView(subject).performClick();
            main.findViewById(R.id.tab_course).performClick();
            // Idling runs the pending fragment and click work before the course fragment is looked
            // up again.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView packages = main.getSupportFragmentManager().findFragmentByTag("tab2").getView().findViewById(R.id.rvCourse);
            // Subject 0 expects 10 and not the 12 seen before, because reloading for a subject
            // starts over at page one.
            int count = subject == 1 ? 2 : 10;
            assertTrue(TestBackend.idleUntil(() -> packages.getAdapter().getItemCount() == count));
        }
    }

    @Test
    public void aRetryAfterAFailedLoadMoreShowsPageOneOnce() throws Exception {
        // The backend is running when the activity opens, so the first page loads normally before
        // the failure is staged.
        UserSession.setSubjectId(79);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.view.View page = coursePage(main);
        RecyclerView list = page.findViewById(R.id.rvCourse);

        System.setProperty(AppConfig.SERVER_PROPERTY, "http://127.0.0.1:1");   // nothing answers there
        pullUp(page, list);
        TextView message = page.findViewById(R.id.empty_view_tv);
        // Polling compares the message text because it is filled in from the failing callback.
        assertTrue(TestBackend.idleUntil(() -> "加载失败，点击重试".contentEquals(message.getText())));
        // The property is restored before the retry tap, so the retry reaches the live backend.
        System.setProperty(AppConfig.SERVER_PROPERTY, backend.server().baseUrl());
        message.performClick();
        // The first child of the status view is treated as the loading view; its hiding marks the
        // end of the retry.
        android.view.View loading = ((ViewGroup) page.findViewById(R.id.multipleStatusView)).getChildAt(0);
        assertTrue(TestBackend.idleUntil(() -> loading.getVisibility() != android.view.View.VISIBLE));
        // Exactly 10 rows: page one was added once, not twice (which would give 20).
        assertEquals(10, list.getAdapter().getItemCount());
        // The next pull up asks for page 2 again.
        pullUp(page, list);
        // A count of 12 shows that the failed page 2 was asked for again rather than skipped.
        assertTrue(TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 12));
    }

    /** The course tab's page, once its first 10 packages have come. */
    private static android.view.View coursePage(MainActivity main) throws InterruptedException {
        // Tapping the tab adds its fragment; idling the main looper commits it so the "tab2"
        // lookup finds it.
        main.findViewById(R.id.tab_course).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View page = main.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        RecyclerView list = page.findViewById(R.id.rvCourse);
        // Fails the calling test if the first page of 10 does not arrive within idleUntil's wait.
        assertTrue(TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 10));
        return page;
    }

    /** Drags the list's end up, as a finger does, so the page asks for its next page. */
    private static void pullUp(android.view.View page, RecyclerView list) {
        // Scrolls to and lays out the last row, so the list sits at its end before the drag; the
        // returned view is not needed.
        Shop.row(list, list.getAdapter().getItemCount() - 1);
        SmartRefreshLayout refresh = page.findViewById(R.id.mRefreshLayout);
        // The same time serves as both downTime and eventTime for all four events.
        long t = SystemClock.uptimeMillis();
        // Each pair is an action and a y: down at 400, moves to 300 and 0, up at 0, which is a 400
        // px upward drag at x 100.
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 300},
                {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}}) {
            // Events go to the SmartRefreshLayout itself, since that layout decides whether a drag
            // means load more.
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], 100, e[1], 0));
        }
    }
}
