/*
 * Drives ZYFreeAuditionsActivity, the trial-lesson player, against a TestBackend logged in on
 * Wi-Fi. setUp opens the screen with open, which waits for three listed lessons, and keeps its
 * controller, activity and lesson list for the tests. Checks read the playing media and video view
 * through Lessons helpers, and the backend's VideoHandlers for how often each lesson was counted
 * as played. The tests cover the first lesson auto-playing, per-lesson resume positions on Wi-Fi
 * and on mobile data, pause and resume with the screen, and the sleep timer.
 */
package com.zalronix.jinjishi.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.ZYFreeAuditionsActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import server.VideoHandlers;

@RunWith(RobolectricTestRunner.class)
public class FreeAuditionsActivityTest {
    private TestBackend backend;
    private ActivityController<ZYFreeAuditionsActivity> screen;
    private ZYFreeAuditionsActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        Lessons.loginOnWifi(backend);
        screen = open();
        activity = screen.get();
        list = Lessons.list(activity, R.id.free_recycle);
    }

    /** Opens subject 79's trial lessons the way the finished live-class rows do, once they are listed. */
    static ActivityController<ZYFreeAuditionsActivity> open() throws InterruptedException {
        // Only key_free_name is passed; it becomes the screen's title, as the first test checks.
        Intent intent = new Intent(Lessons.context(), ZYFreeAuditionsActivity.class).putExtra("key_free_name", "经济基础");
        ActivityController<ZYFreeAuditionsActivity> screen = Robolectric.buildActivity(ZYFreeAuditionsActivity.class, intent).setup();
        RecyclerView list = Lessons.list(screen.get(), R.id.free_recycle);
        assertTrue("no trial lessons", TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 3));
        return screen;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void playCounted(int lessonId, int count) throws InterruptedException {
        // The play is counted on the backend, so the count is polled until it reaches the expected
        // value.
        VideoHandlers videos = VideoHandlers.of(backend.server());
        assertTrue("play not counted", TestBackend.idleUntil(() -> videos.playCount(lessonId) == count));
    }

    @Test
    public void firstTrialLessonPlaysAndIsCounted() throws Exception {
        assertEquals("经济基础", ((TextView) activity.findViewById(R.id.title_auditions)).getText().toString());
        // The first lesson, 5001, is playing without any tap.
        assertEquals(Lessons.media(backend, 5001), Lessons.playing(activity));
        playCounted(5001, 1);
    }

    @Test
    public void eachLessonResumesWhereItWasLeft() throws Exception {
        // Leaves lesson 5001 at 42 s before switching away.
        Lessons.video(activity).seekTo(42000);
        Lessons.row(list, 1).performClick();
        assertEquals(Lessons.media(backend, 5002), Lessons.playing(activity));
        playCounted(5002, 1);

        // Coming back to 5001 shows the resume toast and seeks to the saved 42000 ms.
        Lessons.row(list, 0).performClick();
        assertEquals("继续上一次播放", ShadowToast.getTextOfLatestToast());
        assertEquals(Lessons.media(backend, 5001), Lessons.playing(activity));
        assertEquals(42000, Lessons.video(activity).getCurrentPosition());
    }

    /** Taps 继续播放 in the mobile-data warning. */
    private void goOn() {
        // Idling lets the warning fragment be added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = activity.getSupportFragmentManager().getFragments();
        // The warning is taken as the newest fragment; its go_login view is the 继续播放 button.
        shown.get(shown.size() - 1).requireView().findViewById(R.id.go_login).performClick();
    }

    @Test
    public void onMobileDataALessonGoneOnWithResumesWhereItWasLeft() throws Exception {
        Lessons.video(activity).seekTo(42000);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Switches the active network to mobile data, so each lesson tap raises the warning that
        // goOn answers.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        Lessons.row(list, 1).performClick();
        goOn();
        // Lesson 5002 is left at 5 s, which must not replace 5001's saved 42 s.
        Lessons.video(activity).seekTo(5000);
        Lessons.row(list, 0).performClick();
        goOn();
        assertEquals(Lessons.media(backend, 5001), Lessons.playing(activity));
        assertEquals(42000, Lessons.video(activity).getCurrentPosition());
    }

    @Test
    public void leavingTheScreenPausesTheLessonUntilItComesBack() {
        // Pausing the activity stops playback, so nothing is reported as playing; resuming
        // restarts lesson 5001.
        screen.pause();
        assertNull(Lessons.playing(activity));
        screen.resume();
        assertEquals(Lessons.media(backend, 5001), Lessons.playing(activity));
    }

    @Test
    public void sleepTimerClosesTheScreenAfter30Minutes() {
        activity.findViewById(R.id.zplayer_timer).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Picks item 1 of the timer choices; the checks below show it closes the screen between 29
        // minutes and 30 minutes 2 s.
        shadowOf(dialog).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29));
        assertTrue(!activity.isFinishing());
        // 29 min plus 1 min 2 s makes 30 min 2 s; the extra 2 s leave room past the 30-minute
        // mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1).plusSeconds(2));
        assertTrue(activity.isFinishing());
    }
}
