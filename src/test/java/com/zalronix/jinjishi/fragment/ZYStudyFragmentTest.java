/*
 * Tests the study tab (fragment tag "tab0") of MainActivity against a local TestBackend. Logged
 * out, it shows the 7 offered subjects as tabs, and a tab tap sets the session subject; logged in,
 * it shows the picked subjects. A login with no picks empties the pager, and a return code 1000
 * from the subject pick screen fills it again. Other tests cover the header margin on later
 * launches, the service button, the rating dialog on the 21st visit, and the retry message when
 * the server is gone. Each test gets a fresh backend in startBackend and stops it in stopBackend.
 */
package com.zalronix.jinjishi.fragment;

import static com.zalronix.jinjishi.fragment.StudyTabTestSupport.logIn;
import static com.zalronix.jinjishi.fragment.StudyTabTestSupport.openMain;
import static com.zalronix.jinjishi.fragment.StudyTabTestSupport.pick;
import static com.zalronix.jinjishi.fragment.StudyTabTestSupport.studyTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.MainActivity;
import com.zalronix.jinjishi.activity.ZYFeedBackActivity;
import com.zalronix.jinjishi.flycotablayout.utils.SlidingTabLayout;
import com.zalronix.jinjishi.httpbean.event.StudyEvent;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ZYStudyFragmentTest {
    private TestBackend backend;

    @Before
    public void startBackend() {
        backend = TestBackend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void loggedOutTheOfferedSubjectsAreTabsAndAPageSetsTheSubject() throws Exception {
        // No logIn call: the tab loads the offered subjects as a logged-out user.
        Fragment tab = studyTab(openMain());
        ViewPager pager = tab.getView().findViewById(R.id.vpMs);
        assertTrue(TestBackend.idleUntil(() -> pager.getAdapter().getCount() == 7));
        SlidingTabLayout titles = tab.getView().findViewById(R.id.tabLayout);
        assertEquals("经济基础知识", titles.getTitleView(0).getText().toString());
        // Making the first page sets the session subject to the first tab's id, 79.
        assertEquals(79, UserSession.getSubjectId());
        // With the guide not yet seen, no rating or other alert dialog has been shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The first-use guide has shown, so it is not shown again.
        assertEquals(22, SpUtils.get(RuntimeEnvironment.getApplication(), "homeGuide", 0));

        // Title index 2 is subject 80; idling lets the pager change page and update UserSession.
        titles.getTitleView(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(80, UserSession.getSubjectId());
    }

    @Test
    public void onALaterLaunchTheHeaderStillStartsBelowTheStatusBar() {
        // Storing 22 marks the guide as seen, so this launch takes the later-launch path.
        SpUtils.put(RuntimeEnvironment.getApplication(), "homeGuide", 22);
        MainActivity activity = openMain();
        View top = studyTab(activity).getView().findViewById(R.id.rlTop);
        int statusBar = ImmersionBar.getStatusBarHeight(activity);
        // A status bar height of zero would make the margin check below pass trivially.
        assertTrue(statusBar > 0);
        assertEquals(statusBar, ((ViewGroup.MarginLayoutParams) top.getLayoutParams()).topMargin);
    }

    @Test
    public void aLoginWithoutPickedSubjectsLeavesThePagerEmpty() throws Exception {
        // The controller is kept so the activity can be destroyed at the end of the test.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager pager = studyTab(main.get()).getView().findViewById(R.id.vpMs);
        // Waiting for the logged-out 7 first means the later drop to 0 comes from the login event.
        assertTrue(TestBackend.idleUntil(() -> pager.getAdapter().getCount() == 7));
        // The empty string skips pick, so the server holds no subjects for this user.
        logIn(backend, "");
        // As the login screen does.
        EventBus.getDefault().post(new StudyEvent());
        assertTrue(TestBackend.idleUntil(() -> pager.getAdapter().getCount() == 0));
        // Measuring lets the pager create its page views; a child count of 0 shows that none were
        // made.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        assertEquals(0, pager.getChildCount());
        main.pause().stop().destroy();
    }

    @Test
    public void loggedInThePickedSubjectsAreTabs() throws Exception {
        // Two picks give two tabs, and the first, 81, becomes the session subject.
        logIn(backend, "81,82");
        Fragment tab = studyTab(openMain());
        ViewPager pager = tab.getView().findViewById(R.id.vpMs);
        assertTrue(TestBackend.idleUntil(() -> pager.getAdapter().getCount() == 2));
        SlidingTabLayout titles = tab.getView().findViewById(R.id.tabLayout);
        assertEquals("工商管理", titles.getTitleView(0).getText().toString());
        assertEquals(81, UserSession.getSubjectId());
    }

    @Test
    public void noPickedSubjectShowsNoPageUntilTheSubjectPickReturns1000() throws Exception {
        logIn(backend, "");
        MainActivity activity = openMain();
        Fragment tab = studyTab(activity);
        ViewPager pager = tab.getView().findViewById(R.id.vpMs);
        // The count stays 0 here, so the pager becoming visible serves as the signal that loading
        // has finished.
        assertTrue(TestBackend.idleUntil(() -> pager.getVisibility() == View.VISIBLE));
        assertEquals(0, pager.getAdapter().getCount());

        // The pick button starts ClassSelectActivity for a result with classType true, checked
        // below.
        tab.getView().findViewById(R.id.ivClassSelect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.zalronix.jinjishi.activity.ClassSelectActivity", started.intent.getComponent().getClassName());
        assertTrue(started.intent.getBooleanExtra("classType", false));
        // The pick is saved on the server before the result is delivered, so the reload finds one
        // subject.
        pick("79");
        // Result code 1000 with no data is what makes the tab reload; the test name ties the
        // refresh to 1000.
        shadowOf(activity).receiveResult(started.intent, 1000, null);
        assertTrue(TestBackend.idleUntil(() -> pager.getAdapter().getCount() == 1));
    }

    @Test
    public void serviceButtonOpensTheServiceScreen() {
        MainActivity activity = openMain();
        studyTab(activity).getView().findViewById(R.id.ivKeFu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zalronix.jinjishi.activity.ZYFuntalkActivity", service.getComponent().getClassName());
    }

    @Test
    public void the21stVisitAsksForARatingAndItsFeedbackItemOpensFeedback() throws Exception {
        // Opening MainActivity raises the count from 20 to 21 and shows the rating dialog.
        UserSession.setVisitCount(20);
        MainActivity activity = openMain();
        // Item 2 is the feedback item; tapping it marks the popup as shown and starts
        // ZYFeedBackActivity.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertTrue(UserSession.isPopupShown());
        assertEquals(21, UserSession.getVisitCount());
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZYFeedBackActivity.class.getName(), feedback.getComponent().getClassName());
    }

    @Test
    public void withoutTheServerTheTabOffersARetry() throws Exception {
        // The stopped server's URL is then set as the server property, so every request fails to
        // connect.
        backend.stop();
        System.setProperty("jinjishi.server", backend.server().baseUrl());
        Fragment tab = studyTab(openMain());
        TextView message = tab.getView().findViewById(R.id.empty_view_tv);
        assertTrue(TestBackend.idleUntil(() -> message.getVisibility() == View.VISIBLE));
        assertEquals("加载失败，点击重试", message.getText().toString());
        // A new backend is started so that stopBackend has a running server to stop.
        backend = TestBackend.start();
    }
}
