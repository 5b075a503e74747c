/*
 * Robolectric tests of ZYPlayBackActivity, the recordings screen. open() starts it with directory
 * id 1 and waits until three recordings are listed. The tests then check that the first recording
 * plays, that tapping a row switches the stream, and that leaving stores the playback position.
 * open() returns the ActivityController rather than the activity, so a test can drive pause and
 * stop.
 */
package com.zalronix.jinjishi.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.ZYPlayBackActivity;
import com.zalronix.jinjishi.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlayBackActivityTest {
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

    /** Opens the recordings the way the live tab's playback icon does, once they are listed. */
    static ActivityController<ZYPlayBackActivity> open() throws InterruptedException {
        Intent intent = new Intent(Lessons.context(), ZYPlayBackActivity.class).putExtra("key_directory_id", "1");
        ActivityController<ZYPlayBackActivity> screen = Robolectric.buildActivity(ZYPlayBackActivity.class, intent).setup();
        RecyclerView list = Lessons.list(screen.get(), R.id.plat_recyclerview);
        // Polling continues until the adapter holds exactly 3 recordings, since the list fills
        // only after the backend replies.
        assertTrue("no recordings", TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 3));
        return screen;
    }

    @Test
    public void liveRecordingsListAndTheFirstPlays() throws Exception {
        ZYPlayBackActivity activity = open().get();
        RecyclerView list = Lessons.list(activity, R.id.plat_recyclerview);
        // Right after opening, the first recording, 7001, is already playing.
        assertEquals(Lessons.media(backend, 7001), Lessons.playing(activity));

        // Row 2 has to be laid out before it can be clicked. Its recording is 7101, so ids in this
        // directory are not consecutive.
        Lessons.row(list, 2).performClick();
        assertEquals(Lessons.media(backend, 7101), Lessons.playing(activity));
    }

    @Test
    public void leavingKeepsWhereTheFirstRecordingWas() throws Exception {
        ActivityController<ZYPlayBackActivity> screen = open();
        // After pause and stop, the VideoView position of 42000 ms must be stored under the key
        // 7001, the first recording's id. The 0 passed to get is returned when nothing was saved.
        Lessons.video(screen.get()).seekTo(42000);
        screen.pause().stop();
        assertEquals(42000, SpUtils.get(Lessons.context(), "7001", 0));
    }
}
