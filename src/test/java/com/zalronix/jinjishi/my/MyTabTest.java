/*
 * Tests the 我的 tab of the main screen through MyTab. The tests cover the header with and without a
 * session, a profile without avatar, a banner list with a picture-less ad, and which screen each
 * row opens when logged in and when logged out. Every test opens the tab itself because teardown
 * closes it before stopping the backend. Two tests call MyFragment's show methods directly with
 * replies that Gson builds from inline JSON, so the tab's handling of those shapes is checked
 * without the backend.
 */
package com.zalronix.jinjishi.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.LoginRegisterQuickActivity;
import com.zalronix.jinjishi.activity.MyMsgCenterActivity;
import com.zalronix.jinjishi.activity.YouHuiQuanActivity;
import com.zalronix.jinjishi.activity.ZYCacheActivity;
import com.zalronix.jinjishi.activity.ZYCourseDetailsActivity;
import com.zalronix.jinjishi.activity.ZYFeedBackActivity;
import com.zalronix.jinjishi.activity.ZYMyCurriculumActivity;
import com.zalronix.jinjishi.activity.ZYMyOrderActivity;
import com.zalronix.jinjishi.activity.ZYPersonalDataActivity;
import com.zalronix.jinjishi.activity.ZYSettingActivity;
import com.zalronix.jinjishi.fragment.MyFragment;
import com.zalronix.jinjishi.httpbean.ZYGetUserInfo;
import com.zalronix.jinjishi.httpbean.ZYInformationCarousel;
import com.zalronix.jinjishi.sign.MyInvite;
import com.zalronix.jinjishi.sign.MySign;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    private TestBackend backend;
    private MyTab tab;

    @Before
    public void startBackend() {
        backend = TestBackend.start();
    }

    @After
    public void stopBackend() {
        tab.close();
        backend.stop();
    }

    @Test
    public void loggedInHeaderShowsTheProfileAndTheBanner() throws Exception {
        MyTab.logIn(backend);
        tab = MyTab.open();
        // The nick name arriving shows that the profile reply has been applied to the header.
        assertTrue(TestBackend.idleUntil(() -> MyTab.NICK_NAME.equals(tab.text(R.id.tvUserNickName))));
        assertTrue(tab.shown(R.id.ivUserHead));
        assertFalse(tab.shown(R.id.tvNoLogin));
        // The banner's first child holds the slides; one slide is expected from the backend's ads.
        ViewGroup slides = (ViewGroup) ((ViewGroup) tab.page.findViewById(R.id.banner)).getChildAt(0);
        assertTrue(TestBackend.idleUntil(() -> slides.getChildCount() == 1));
        assertTrue(TestBackend.idleUntil(() -> tab.shown(R.id.tv_sign_undone)));
    }

    @Test
    public void aProfileWithoutAvatarStillShowsTheNickName() throws Exception {
        MyTab.logIn(backend);
        tab = MyTab.open();
        assertTrue(TestBackend.idleUntil(() -> MyTab.NICK_NAME.equals(tab.text(R.id.tvUserNickName))));
        // The reply of GetUserInfor for a user who never set an avatar: no HeadImageUrl.
        my().showUserInfo(new Gson().fromJson("{\"Result\":\"true\",\"Data\":{\"NickName\":\"学员0008\"}}",
                ZYGetUserInfo.class));
        assertEquals("学员0008", tab.text(R.id.tvUserNickName));
    }

    @Test
    public void anAdWithoutPictureGetsNoSlideAndTheSlideAfterItOpensItsOwnAd() throws Exception {
        tab = MyTab.open();
        ViewGroup slides = (ViewGroup) ((ViewGroup) tab.page.findViewById(R.id.banner)).getChildAt(0);
        // The backend's own banner is waited for first, so that reply cannot land after the test's
        // list and replace it.
        assertTrue(TestBackend.idleUntil(() -> slides.getChildCount() == 1));
        // The first ad has an empty picture and the second has one; only one slide may result, and
        // tapping it must open package 1002, not 1001, so slides stay matched to their own ads
        // after a skip.
        my().showBanners(Arrays.asList(new Gson().fromJson("[{\"TableId\":\"3102\",\"NewImage\":\"\",\"AdType\":\"2\",\"TargetId\":\"1001\"},"
                + "{\"TableId\":\"3101\",\"NewImage\":\"upload/banner/27-1.png\",\"AdType\":\"2\",\"TargetId\":\"1002\"}]",
                ZYInformationCarousel.DataBean[].class)));
        assertTrue(TestBackend.idleUntil(() -> slides.getChildCount() == 1));
        slides.getChildAt(0).performClick();
        Intent course = shadowOf(tab.activity).getNextStartedActivity();
        assertEquals(ZYCourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        // The ad's TargetId text must arrive as an int extra.
        assertEquals(1002, course.getIntExtra("packageId", 0));
    }

    private MyFragment my() {
        // tab3 is the tag that MyTab also uses to find the 我的 page.
        return (MyFragment) tab.activity.getSupportFragmentManager().findFragmentByTag("tab3");
    }

    @Test
    public void loggedOutTheHeaderAsksToLogInAndTheUserRowsOpenTheLoginScreen() {
        tab = MyTab.open();
        // No session was stored, so the header shows the login prompt.
        assertTrue(tab.shown(R.id.tvNoLogin));
        assertFalse(tab.shown(R.id.ivUserHead));
        // Download and settings open their screens even without a session.
        assertEquals(ZYCacheActivity.class.getName(), tab.tap(R.id.tvMyDownload).getComponent().getClassName());
        assertEquals(ZYSettingActivity.class.getName(), tab.tap(R.id.rlMySetting).getComponent().getClassName());
        Intent login = null;
        // Each of these nine rows must open the login screen; the last intent is kept to build
        // that screen.
        for (int id : new int[]{R.id.llUserInfo, R.id.rlMyNews, R.id.rlMyQQ, R.id.rlMyHelp, R.id.rlMyInvite,
                R.id.tvMyOrder, R.id.tvMySale, R.id.tvMyClass, R.id.rlMySign}) {
            login = tab.tap(id);
            assertEquals(LoginRegisterQuickActivity.class.getName(), login.getComponent().getClassName());
        }
        // "log in first" reaches the login screen.
        assertTrue(Robolectric.buildActivity(LoginRegisterQuickActivity.class, login).setup().get()
                .findViewById(R.id.btnLoginSure).isShown());
    }

    @Test
    public void loggedInRowsOpenTheirScreens() throws Exception {
        MyTab.logIn(backend);
        tab = MyTab.open();
        // The two arrays are paired by index; the QQ row is left out because it shows a dialog
        // instead of a screen.
        Class<?>[] screens = {ZYPersonalDataActivity.class, MyMsgCenterActivity.class, ZYFeedBackActivity.class,
                MyInvite.class, ZYMyOrderActivity.class, YouHuiQuanActivity.class, ZYMyCurriculumActivity.class, MySign.class};
        int[] ids = {R.id.llUserInfo, R.id.rlMyNews, R.id.rlMyHelp, R.id.rlMyInvite, R.id.tvMyOrder, R.id.tvMySale,
                R.id.tvMyClass, R.id.rlMySign};
        for (int i = 0; i < ids.length; i++) {
            Intent screen = tab.tap(ids[i]);
            assertEquals(screens[i].getName(), screen.getComponent().getClassName());
            if (ids[i] == R.id.tvMySale) {
                // The -1 default makes a missing extra fail; the coupon row must send 0.
                assertEquals(0, screen.getIntExtra("youHuiQType", -1));
            }
        }

        // Built on its own to check that its back button finishes it.
        MyInvite invite = Robolectric.buildActivity(MyInvite.class).setup().get();
        invite.findViewById(R.id.top_title_back).performClick();
        assertTrue(invite.isFinishing());

        // With a session, the QQ row asks in a dialog; confirming without QQ installed must toast.
        tab.tap(R.id.rlMyQQ);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.idleUntil(() -> true);
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
    }
}
