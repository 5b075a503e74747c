package com.zalronix.jinjishi.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.ZYPlayBackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

    @Test
    public void liveRecordingsListAndTheFirstPlays() throws Exception {
        // What the live tab's playback icon sends.
        Intent intent = new Intent(Lessons.context(), ZYPlayBackActivity.class).putExtra("key_directory_id", "1");
        ZYPlayBackActivity activity = Robolectric.buildActivity(ZYPlayBackActivity.class, intent).setup().get();
        RecyclerView list = Lessons.list(activity, R.id.plat_recyclerview);
        assertTrue("no recordings", TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 3));
        assertEquals(Lessons.media(backend, 7001), Lessons.playing(activity));

        Lessons.row(list, 2).performClick();
        assertEquals(Lessons.media(backend, 7101), Lessons.playing(activity));
    }
}
