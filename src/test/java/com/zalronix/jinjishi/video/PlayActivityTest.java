/*
 * Robolectric tests of ZYPlayActivity against the local test backend. Each test starts a backend
 * and signs in on Wi-Fi, opens the screen with subject 79 and a class type, and waits until the
 * lesson list holds the expected count. It then checks which lesson's stream the VideoView started
 * and what the server recorded. Class type -1 is passed for trial lessons, and a package id
 * otherwise. The backend is stopped after every test.
 */
package com.zalronix.jinjishi.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.ZYPlayActivity;
import com.zalronix.jinjishi.utils.SpUtils;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.VideoHandlers;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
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

    /**
     * Passing 0 for lessons skips the count wait. packageNotBoughtListsNothing relies on this,
     * because its list stays empty and it waits for a toast instead.
     */
    private ZYPlayActivity open(String classTypeId, int lessons) throws InterruptedException {
        Intent intent = new Intent(Lessons.context(), ZYPlayActivity.class)
                .putExtra("subjectID", "79").putExtra("classTypeId", classTypeId).putExtra("subj", "经济基础");
        ZYPlayActivity activity = Robolectric.buildActivity(ZYPlayActivity.class, intent).setup().get();
        RecyclerView list = Lessons.list(activity, R.id.plat_recyclerview);
        if (lessons > 0) {
            // A condition is polled rather than idling once, because the list fills only after the
            // backend replies. A false result means the count never matched.
            assertTrue("no lessons", TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == lessons));
        }
        return activity;
    }

    @Test
    public void trialLessonPlaysAndReportsProgressEvery30Seconds() throws Exception {
        ZYPlayActivity activity = open("-1", 3);
        assertEquals("经济基础", ((TextView) activity.findViewById(R.id.play_text)).getText().toString());
        // With no click at all, the first trial lesson, 5001, has already been started.
        assertEquals(Lessons.media(backend, 5001), Lessons.playing(activity));

        // The shadow has no real media, so the duration is set to 1500000 ms and the position
        // sought to 12000 ms. After 30 seconds of main-looper time, the server must hold a
        // progress report for 5001 with exactly these values and IsOnline 1.
        shadowOf(Lessons.video(activity)).setDuration(1500000);
        Lessons.video(activity).seekTo(12000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        VideoHandlers videos = VideoHandlers.of(backend.server());
        assertTrue("no progress", TestBackend.idleUntil(() -> videos.progress(Lessons.PHONE, 5001) != null));
        JsonObject report = videos.progress(Lessons.PHONE, 5001);
        assertEquals("1500000", report.get("CurrDuration").getAsString());
        assertEquals("12000", report.get("CurrPosition").getAsString());
        assertEquals("1", report.get("IsOnline").getAsString());
    }

    @Test
    public void episodePickedInThePlayerIsTheOneReported() throws Exception {
        ZYPlayActivity activity = open("-1", 3);
        // The episodes button opens a dialog in which item 1 is the second trial lesson, 5002.
        // Both the started stream and the next progress report must therefore name 5002 and not
        // 5001.
        activity.findViewById(R.id.zplayer_episodes).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        assertEquals(Lessons.media(backend, 5002), Lessons.playing(activity));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        VideoHandlers videos = VideoHandlers.of(backend.server());
        assertTrue("no progress", TestBackend.idleUntil(() -> videos.progress(Lessons.PHONE, 5002) != null));
    }

    @Test
    public void boughtPackageListsItsOwnLessons() throws Exception {
        // Package 1005 is signed up for first, so opening it lists its two lessons and starts
        // 6301.
        Lessons.signUpFree(backend);
        ZYPlayActivity activity = open(String.valueOf(Lessons.FREE_PACKAGE), 2);
        assertEquals(Lessons.media(backend, 6301), Lessons.playing(activity));
    }

    @Test
    public void packageNotBoughtListsNothing() throws Exception {
        // Package 1002 is not bought, so no count is awaited. The screen must show the not-bought
        // toast and leave the adapter with 0 items.
        ZYPlayActivity activity = open(String.valueOf(Lessons.PAID_PACKAGE), 0);
        assertTrue(TestBackend.idleUntil(() -> "您尚未购买该课程".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, Lessons.list(activity, R.id.plat_recyclerview).getAdapter().getItemCount());
    }

    @Test
    public void previousStudyTimeIsUploadedOnOpen() throws Exception {
        // A PlayTime record stored before opening must be uploaded on open. The server keeps data
        // as ShiJian and shichang as ShiChang, and exactly one record is expected.
        SpUtils.put(Lessons.context(), "PlayTime", "{\"data\":\"2024-05-01 10:00:00\",\"shichang\":\"95\"}");
        open("-1", 3);
        VideoHandlers videos = VideoHandlers.of(backend.server());
        assertTrue("no study time", TestBackend.idleUntil(() -> !videos.studyTime(Lessons.PHONE).isEmpty()));
        List<JsonObject> records = videos.studyTime(Lessons.PHONE);
        assertEquals(1, records.size());
        assertEquals("2024-05-01 10:00:00", records.get(0).get("ShiJian").getAsString());
        assertEquals("95", records.get(0).get("ShiChang").getAsString());
    }
}
