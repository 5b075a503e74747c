/*
 * Tests the my-courses screen against a local backend: reaching it from a package page, its two
 * tabs and its list of bought packages, recovery after opening without a network, and that a
 * logged-out user gets no rows and no toast. Each screen is built from the intent the previous one
 * recorded. The offline test changes shared state, namely the active network and the system
 * property holding the server address, and it restores both before tapping retry.
 */
package com.zalronix.jinjishi.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.ZYCourseDetailsActivity;
import com.zalronix.jinjishi.activity.ZYMyCurriculumActivity;
import com.zalronix.jinjishi.activity.ZYPlayActivity;
import com.zalronix.jinjishi.network.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyCoursesTest {
    private TestBackend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void goStudyOpensMyCoursesWhereABoughtPackageOpensItsLessons() throws Exception {
        Live.login(backend);
        Live.own(backend, Live.PAID_PACKAGE, false);
        ZYCourseDetailsActivity details = Robolectric.buildActivity(ZYCourseDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZYCourseDetailsActivity.class).putExtra("packageId", Live.PAID_PACKAGE)).setup().get();
        // Waits for the backend reply that relabels the purchase button for an owned package
        // before the button is clicked.
        assertTrue(TestBackend.idleUntil(() -> "去学习".contentEquals(((TextView) details.findViewById(R.id.purchase)).getText())));
        details.findViewById(R.id.purchase).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(ZYMyCurriculumActivity.class.getName(), next.getComponent().getClassName());

        ZYMyCurriculumActivity my = Robolectric.buildActivity(ZYMyCurriculumActivity.class, next.putExtra("key_directory_id", "1045")).setup().get();
        TabLayout tabs = my.findViewById(R.id.curriculum_tablayout);
        assertEquals("录播", tabs.getTabAt(0).getText().toString());
        assertEquals("直播", tabs.getTabAt(1).getText().toString());
        RecyclerView list = my.findViewById(R.id.recycleView);
        // Exactly one bought package must be listed; its name is checked before its row is tapped.
        assertTrue("no bought packages", TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("精讲班", Live.text(Live.row(list, 0), R.id.tvCourseName));

        // Tapping the row must pass the package's class type id and name to the lesson screen as
        // extras.
        Live.row(list, 0).performClick();
        Intent lessons = shadowOf(my).getNextStartedActivity();
        assertEquals(ZYPlayActivity.class.getName(), lessons.getComponent().getClassName());
        assertEquals("1002", lessons.getStringExtra("classTypeId"));
        assertEquals("精讲班", lessons.getStringExtra("subj"));
    }

    @Test
    public void openedWithoutANetworkMyCoursesOfferARetryThatLoadsThem() throws Exception {
        Live.login(backend);
        Live.own(backend, Live.PAID_PACKAGE, false);
        // The current active network is kept so it can be restored for the retry.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network info, the app sees no network.
        shadowOf(cm).setActiveNetworkInfo(null);
        System.setProperty(AppConfig.SERVER_PROPERTY, "http://127.0.0.1:1");   // nothing answers there
        ZYMyCurriculumActivity my = Live.myCourses().get();
        RecyclerView list = my.findViewById(R.id.recycleView);
        // The empty view is looked up from the list's grandparent.
        TextView message = ((View) list.getParent().getParent()).findViewById(R.id.empty_view_tv);
        assertEquals("网络不可用，点击重试", message.getText().toString());
        // Any toast will do; it shows that the failed load has reported.
        assertTrue(TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));

        // The network and the backend address are restored before retry, so the retried load can
        // reach the backend and fill one row.
        shadowOf(cm).setActiveNetworkInfo(network);
        System.setProperty(AppConfig.SERVER_PROPERTY, backend.server().baseUrl());
        message.performClick();
        // Retry must reload in place rather than finish the screen.
        assertFalse(my.isFinishing());
        assertTrue(TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 1));
    }

    @Test
    public void loggedOutMyCoursesAskForNothing() throws Exception {
        ZYMyCurriculumActivity my = Live.myCourses().get();
        // Twenty rounds of idling with 25 ms sleeps give background calls about half a second; no
        // row may arrive in that time.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(0, ((RecyclerView) my.findViewById(R.id.recycleView)).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) my.findViewById(R.id.live_listview)).getAdapter().getItemCount());
        assertNull("a call was answered", ShadowToast.getTextOfLatestToast());
    }
}
