/*
 * Owns free package 1005 and opens my courses, waiting until its three live classes are listed:
 * 3001 over, 3002 on now and 3003 later, in rows 0, 1 and 2. The first test taps each state and
 * checks the screen and extras that are started: auditions for the finished class, the live room
 * for the current one, and playback from the play icon. The second test reserves the later class
 * and checks that a second tap neither reserves again nor shows a toast.
 */
package com.zalronix.jinjishi.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.ZYFreeAuditionsActivity;
import com.zalronix.jinjishi.activity.ZYMyCurriculumActivity;
import com.zalronix.jinjishi.activity.ZYPlayBackActivity;
import com.zalronix.jinjishi.activity.ZYSeedingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LiveClassesTest {
    private TestBackend backend;
    private ZYMyCurriculumActivity my;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // Every test starts from a fresh backend with the free package ordered and the list
        // showing 3 rows.
        backend = TestBackend.start();
        Live.login(backend);
        Live.own(backend, Live.FREE_PACKAGE, true);
        my = Live.myCourses().get();
        list = my.findViewById(R.id.live_listview);
        assertTrue("no live classes", TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 3));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aFinishedClassOpensAuditionsALiveOneTheRoomAndThePlayIconPlayback() {
        // Live.row is called again before each read because rebinding can replace a row's views.
        assertEquals("已结束", Live.text(Live.row(list, 0), R.id.tvLiveState));
        Live.row(list, 0).performClick();
        Intent auditions = shadowOf(my).getNextStartedActivity();
        assertEquals(ZYFreeAuditionsActivity.class.getName(), auditions.getComponent().getClassName());
        assertEquals("经济基础", auditions.getStringExtra("key_free_name"));

        assertEquals("进入教室", Live.text(Live.row(list, 1), R.id.tvButton));
        Live.row(list, 1).performClick();
        Intent room = shadowOf(my).getNextStartedActivity();
        assertEquals(ZYSeedingActivity.class.getName(), room.getComponent().getClassName());
        // The room extras come from the seed data for class 3002 and from the user's nickname.
        assertEquals("webcast", room.getStringExtra("ServiceType"));
        assertEquals("live3002", room.getStringExtra("Num"));
        assertEquals("jjs3002", room.getStringExtra("JoinPwd"));
        assertEquals("live.gensee.example", room.getStringExtra("Domain"));
        assertEquals("学员0021", room.getStringExtra("NickName"));

        // The play icon is looked up on the whole screen, not inside a row.
        my.findViewById(R.id.live_tioimage).performClick();
        Intent playback = shadowOf(my).getNextStartedActivity();
        assertEquals(ZYPlayBackActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals("1", playback.getStringExtra("key_directory_id"));
    }

    @Test
    public void aClassNotStartedIsReservedOnlyWhileNotReserved() throws Exception {
        assertEquals("立即预约", Live.text(Live.row(list, 2), R.id.tvButton));
        Live.row(list, 2).performClick();
        // The label changes only after the reservation reply arrives, so it is polled.
        assertTrue("not reserved", TestBackend.idleUntil(() -> "已预约".equals(Live.text(Live.row(list, 2), R.id.tvButton))));
        // The people count goes up to 1 after this one reservation.
        assertEquals("1", Live.text(Live.row(list, 2), R.id.tvPeople));
        // Reserving starts no activity.
        assertNull(shadowOf(my).getNextStartedActivity());

        Live.row(list, 2).performClick();
        // Twenty idles with 25 ms sleeps give a background reply about half a second to arrive
        // before the checks.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // No toast was shown during the whole test, and the count stays at 1, so the second tap
        // made no second reservation.
        assertNull("reserved twice", ShadowToast.getTextOfLatestToast());
        assertEquals("1", Live.text(Live.row(list, 2), R.id.tvPeople));
    }
}
