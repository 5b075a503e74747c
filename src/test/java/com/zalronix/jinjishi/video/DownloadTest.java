/*
 * Checks lesson caching end to end. The trial-lesson list of ZYPlayActivity records lessons in
 * DownloadManager, a row's cache button hands the lesson to ZYDownloadService, and ZYCacheActivity
 * lists, resumes and deletes what was cached. Each test starts a TestBackend and logs in on Wi-Fi
 * through Lessons. setUp registers the service's binder with the shadow application, so a
 * bindService for ZYDownloadService receives it. The service is only built in setUp, so each test
 * chooses when it is created: cacheFirstTrialLesson creates it after the tap asks for the bind,
 * while one test creates it before the tap. Progress is followed through the task status
 * DownloadManager stores per lesson id.
 */
package com.zalronix.jinjishi.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.ZYCacheActivity;
import com.zalronix.jinjishi.activity.ZYPlayActivity;
import com.zalronix.jinjishi.adapter.CacheListAdapter;
import com.zalronix.jinjishi.service.DownloadManager;
import com.zalronix.jinjishi.service.DownloadTask;
import com.zalronix.jinjishi.service.ZYDownloadService;
import com.zalronix.jinjishi.utils.NetworkUtils;
import com.zalronix.jinjishi.utils.SpUtils;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private TestBackend backend;
    private ServiceController<ZYDownloadService> service;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        Lessons.loginOnWifi(backend);
        // The OS's part of bindService: the service's binder goes to whoever binds.
        service = Robolectric.buildService(ZYDownloadService.class);
        Application app = (Application) Lessons.context();
        // Any bindService for this component name now connects with the binder from onBind.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ZYDownloadService.class), service.get().onBind(null));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static int status(int lessonId) {
        // Reads the stored task for the lesson id; checks compare its status with DownloadTask's
        // constants.
        return DownloadManager.getTask(Lessons.context(), lessonId).status;
    }

    /** Opens subject 79's trial lessons, once each is recorded. */
    private static ActivityController<ZYPlayActivity> openTrialLessons() throws Exception {
        Intent intent = new Intent(Lessons.context(), ZYPlayActivity.class)
                .putExtra("subjectID", "79").putExtra("classTypeId", "-1").putExtra("subj", "经济基础");
        ActivityController<ZYPlayActivity> screen = Robolectric.buildActivity(ZYPlayActivity.class, intent).setup();
        RecyclerView list = Lessons.list(screen.get(), R.id.plat_recyclerview);
        assertTrue(TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 3
                && DownloadManager.contains(Lessons.context(), 5003, 0, 0)));
        return screen;
    }

    /** Opens the trial lessons and taps the first row's cache button; the service then starts. */
    private void cacheFirstTrialLesson() throws Exception {
        RecyclerView list = Lessons.list(openTrialLessons().get(), R.id.plat_recyclerview);
        // Before the tap the lesson is only listed, not queued.
        assertEquals(DownloadTask.STATUS_LISTED, status(5001));

        Lessons.row(list, 0).findViewById(R.id.play_item_download).performClick();
        while (status(5001) != DownloadTask.STATUS_WAITING) {
            shadowOf(Looper.getMainLooper()).runOneTask();  // up to the tap's message, which asks for the bind
        }
        service.create();                                   // the OS creates the service, then connects it
        assertTrue("not downloaded", TestBackend.idleUntil(() -> status(5001) == DownloadTask.STATUS_DONE));
    }

    /** Caches the first trial lesson, marks this lesson paused and opens 我的缓存. */
    private ZYCacheActivity openCacheWithPaused(int lessonId) throws Exception {
        cacheFirstTrialLesson();
        // The status is written directly into DownloadManager, so the cache screen shows the
        // lesson paused whatever its download did; with 5002, which was never tapped, this adds a
        // second row.
        DownloadManager.updateStatus(Lessons.context(), lessonId, DownloadTask.STATUS_PAUSED);
        return Robolectric.buildActivity(ZYCacheActivity.class).setup().get();
    }

    private static File lessonDir(int lessonId) {
        // Cached files sit under <sd card path>/lessons/<lesson id>, e.g. lessons/5001 for the
        // first trial lesson.
        return new File(NetworkUtils.getSdCardPath(Lessons.context()), "lessons/" + lessonId);
    }

    private static String rowText(ListView list, int position, int id) {
        // Passing a null convertView makes the adapter build a fresh row, so the text comes from a
        // just-bound view.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowButtonDownloadsTheLessonAndTheCacheScreenShowsIt() throws Exception {
        cacheFirstTrialLesson();
        // The download writes both the segment and the playlist into the lesson's own directory.
        assertEquals(752, new File(lessonDir(5001), "seg1.ts").length());
        assertTrue(new File(lessonDir(5001), "low.m3u8").exists());

        ZYCacheActivity cache = Robolectric.buildActivity(ZYCacheActivity.class).setup().get();
        ListView list = cache.findViewById(R.id.cache_list);
        // Only the one downloaded lesson is listed, titled from subject and lesson and marked 已缓存.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("经济基础 试听 第1讲 导论", rowText(list, 0, R.id.cache_title));
        assertEquals("已缓存", rowText(list, 0, R.id.Download_failure));
    }

    @Test
    public void aTapBeforeTheBindingConnectsDownloadsWhenTheServiceAlreadyRuns() throws Exception {
        service.create();                                   // still running from an earlier player
        RecyclerView list = Lessons.list(openTrialLessons().get(), R.id.plat_recyclerview);
        // With the service already created, the bind connects at once and the download needs no
        // stepping of the main looper.
        Lessons.row(list, 0).findViewById(R.id.play_item_download).performClick();
        assertTrue("not downloaded", TestBackend.idleUntil(() -> status(5001) == DownloadTask.STATUS_DONE));
    }

    @Test
    public void pausedLessonResumesOnTapAndDeleteRemovesItsFiles() throws Exception {
        ZYCacheActivity cache = openCacheWithPaused(5001);
        ListView list = cache.findViewById(R.id.cache_list);
        // The row shows the paused state set by openCacheWithPaused.
        assertEquals("已暂停", rowText(list, 0, R.id.Download_failure));

        // Tapping a paused row outside 编辑 mode resumes the download until it reaches DONE.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(TestBackend.idleUntil(() -> status(5001) == DownloadTask.STATUS_DONE));

        cache.findViewById(R.id.cache_edit).performClick();
        View row = list.getAdapter().getView(0, null, list);
        list.performItemClick(row, 0, 0);                                  // in 编辑 mode a tap ticks the row
        // The holder kept in the row's tag carries the tick.
        assertTrue(((CacheListAdapter.CacheViewHolder) row.getTag()).checkBox.isChecked());
        // Deleting the ticked row empties the list, shows the empty view and removes the lesson's
        // files, but the task stays recorded, back at LISTED.
        cache.findViewById(R.id.cache_delete).performClick();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, cache.findViewById(R.id.cache_empty).getVisibility());
        assertFalse(lessonDir(5001).exists());
        assertEquals(DownloadTask.STATUS_LISTED, status(5001));
    }

    @Test
    public void aRowReusedForAnotherLessonTakesNoProgressOfTheFirst() throws Exception {
        ZYCacheActivity cache = openCacheWithPaused(5002);
        ListView list = cache.findViewById(R.id.cache_list);
        CacheListAdapter adapter = (CacheListAdapter) list.getAdapter();
        // Binds row 0 to lesson 5001, then rebinds the same view to position 1, as a scrolled list
        // would.
        View row = adapter.getView(0, null, list);
        adapter.getView(1, row, list);                                     // scrolled: the row shows lesson 5002
        TextView size = row.findViewById(R.id.file_currentSize);
        String shown = size.getText().toString();
        // Pushes progress of 1 << 20 out of 2 << 20 bytes (1 MiB of 2 MiB) keyed by the HLS url
        // built from lesson 5001's tsTopUrl; the reused row now shows 5002, so its size text must
        // stay as it was.
        adapter.updateProgress(DownloadManager.getHlsUrl(DownloadManager.getTask(Lessons.context(), 5001).tsTopUrl), 1 << 20, 2 << 20);
        assertEquals(shown, size.getText().toString());
    }

    @Test
    public void anotherUserSeesNoneOfTheCachedLessons() throws Exception {
        cacheFirstTrialLesson();
        // Creates a second session on the backend; the returned pair is stored as AuthKey and
        // UserGroupId below.
        String[] other = backend.server().createSession("13800000012");
        // Writing them into SpUtils switches the app's stored credentials to the other user.
        SpUtils.put(Lessons.context(), "AuthKey", other[0]);
        SpUtils.put(Lessons.context(), "UserGroupId", other[1]);
        ZYCacheActivity cache = Robolectric.buildActivity(ZYCacheActivity.class).setup().get();
        // The lesson cached under the first user must not appear for the second.
        assertEquals(0, ((ListView) cache.findViewById(R.id.cache_list)).getAdapter().getCount());
    }

    @Test
    public void lessonsAreRecordedWithTheListTheyCameFrom() throws Exception {
        openTrialLessons();
        // The task keeps subject 79 and class type -1, the subjectID and classTypeId extras
        // openTrialLessons passed.
        assertEquals(79, DownloadManager.getTask(Lessons.context(), 5003).subjectId);
        assertEquals(-1, DownloadManager.getTask(Lessons.context(), 5003).classTypeId);

        // Opens the playback screen through PlayBackActivityTest; its lesson 7101 must be recorded
        // with directory id 1.
        PlayBackActivityTest.open();
        assertTrue(TestBackend.idleUntil(() -> DownloadManager.contains(Lessons.context(), 7101, 0, 0)));
        assertEquals(1, DownloadManager.getTask(Lessons.context(), 7101).directoryId);
    }
}
