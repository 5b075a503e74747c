/*
 * Runs as a bound service that downloads lessons' HLS playlists and segments on one background
 * thread, so lessons are downloaded one after another. Binder calls from the UI set a lesson's
 * status through DownloadManager and queue a job. The job re-reads the row, stops if the lesson
 * was paused or is no longer waiting, then fetches the playlist, sums the segment sizes, saves
 * each segment and finally writes a local playlist that names the saved files. The binder and the
 * worker thread share the concurrent sets queued and pausing and the static downloadingUrls map,
 * and listener callbacks are posted to the main thread.
 */
package com.zalronix.jinjishi.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.zalronix.jinjishi.utils.NetworkUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads queued lessons one at a time: the lesson's low-quality HLS playlist (DownloadManager
 * .getHlsUrl) and its segments, into the app's external files folder, lessons/<lessonId>/. Status
 * goes 3 (waiting) -> 1 (downloading) -> 4 (done), or 2 when paused or failed. On start it takes
 * up the current user's waiting lessons.
 */
public class ZYDownloadService extends Service {

    /** The lesson downloading now, keyed by its stream path (DownloadTask.tsTopUrl). */
    public static final Map<String, DownloadTask> downloadingUrls = new ConcurrentHashMap<>();

    /** The cache screen's view of the downloads. */
    public interface ProgressListener {
        /**
         * Called on the main thread after each whole segment is saved, with the bytes saved so far
         * and the summed total, which may be 0 when no sizes were reported.
         */
        void onProgress(String tsTopUrl, long downloadSize, long totalSize);

        /** A lesson's status changed. */
        void onStatusChanged();
    }

    /**
     * A single thread, so at most one download runs and jobs run in the order they were queued;
     * shutdownNow in onDestroy interrupts the running job and drops the queued ones.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Lessons that have a pending or running job. start queues a job only when add returns true,
     * so repeated starts do not queue the same lesson twice; download's finally block removes the
     * entry.
     */
    private final Set<Integer> queued = ConcurrentHashMap.newKeySet();
    /**
     * Pause requests for queued lessons. The worker consumes each request when the job begins and
     * before each segment, so a pause takes effect between segments, not partway through one.
     */
    private final Set<Integer> pausing = ConcurrentHashMap.newKeySet();
    private final DownloadBinder binder = new DownloadBinder();
    /**
     * Volatile because the binder sets it and the runnables posted to the main thread read it.
     */
    private volatile ProgressListener progressListener;

    public class DownloadBinder extends Binder {

        /** Queues the lesson; it downloads when the ones before it are done. */
        public void start(int lessonId) {
            DownloadTask task = DownloadManager.getTask(ZYDownloadService.this, lessonId);
            // A blank task means the current user has no row for this lesson, so there is nothing
            // to download.
            if (task.tsTopUrl == null || task.tsTopUrl.isEmpty()) {
                return;
            }
            // Clears an earlier pause request. For example, pause(5) while lesson 5 is queued adds
            // 5 to pausing; start(5) removes it again, so the job finds no request and status 3
            // and goes ahead.
            pausing.remove(lessonId);
            DownloadManager.updateStatus(ZYDownloadService.this, lessonId, DownloadTask.STATUS_WAITING);
            notifyStatus();
            // If the lesson is still queued, no new job is added; the existing job picks it up,
            // because its status is waiting again.
            if (queued.add(lessonId)) {
                executor.execute(() -> download(lessonId));
            }
        }

        /** Stops the lesson's download (or takes it out of the queue); its files so far stay. */
        public void pause(int lessonId) {
            // Only a queued lesson needs the flag, since its job must see it; for any other lesson
            // the status change is enough.
            if (queued.contains(lessonId)) {
                pausing.add(lessonId);
            }
            // The status is set to paused even while the job runs, and the job stops at its next
            // pause check.
            DownloadManager.updateStatus(ZYDownloadService.this, lessonId, DownloadTask.STATUS_PAUSED);
            notifyStatus();
        }

        /** Queues the current user's lessons left waiting. */
        public void startWaiting() {
            // Each waiting lesson goes through start, which sets its status to waiting again and
            // queues it in the order of its _id.
            for (int lessonId : DownloadManager.lessonsWithStatus(ZYDownloadService.this, DownloadTask.STATUS_WAITING)) {
                start(lessonId);
            }
        }

        public void setProgressListener(ProgressListener listener) {
            progressListener = listener;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Lessons left at status 3 are queued as soon as the service is created, before any client
        // binds.
        binder.startWaiting();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        executor.shutdownNow();
        super.onDestroy();
    }

    private void download(int lessonId) {
        DownloadTask task = DownloadManager.getTask(this, lessonId);
        try {
            // The status is read fresh, so a lesson paused after queueing (status 2) also stops
            // here, even when no pause request was recorded; remove also consumes the request.
            if (pausing.remove(lessonId) || task.status != DownloadTask.STATUS_WAITING) {
                return;
            }
            String root = NetworkUtils.getSdCardPath(this);
            // Without a storage folder the lesson is set to paused so it can be started again
            // later.
            if (root == null) {
                DownloadManager.updateStatus(this, lessonId, DownloadTask.STATUS_PAUSED);
                return;
            }
            // Keyed by the stream path and removed in the finally block, so the map holds only the
            // lesson that is downloading now.
            downloadingUrls.put(task.tsTopUrl, task);
            DownloadManager.updateStatus(this, lessonId, DownloadTask.STATUS_DOWNLOADING);
            notifyStatus();

            String playlistUrl = DownloadManager.getHlsUrl(task.tsTopUrl);
            List<String> lines = readLines(playlistUrl);
            List<URL> segments = new ArrayList<>();
            StringBuilder localPlaylist = new StringBuilder();
            for (String line : lines) {
                // Tags and blank lines are copied unchanged. Every other line is a segment URI,
                // resolved against the playlist URL, and is renamed in the local copy: for
                // example, the third segment line becomes index 2 and the local line "seg2.ts".
                if (line.isEmpty() || line.startsWith("#")) {
                    localPlaylist.append(line).append('\n');
                } else {
                    URL segment = new URL(new URL(playlistUrl), line);
                    segments.add(segment);
                    localPlaylist.append("seg").append(segments.size() - 1).append(".ts\n");
                }
            }
            // The lesson's folder is lessons/<lessonId> under the storage root; a later run writes
            // to the same folder and overwrites the segment files there.
            File dir = new File(root, "lessons/" + lessonId);
            dir.mkdirs();
            task.filePath = dir.getAbsolutePath();
            task.fileName = "low.m3u8";
            // The total comes from one header request per segment before any data is fetched; a
            // segment whose length is unknown counts as 0, so downloadSize can end up larger than
            // totalSize.
            task.totalSize = 0;
            for (URL segment : segments) {
                task.totalSize += contentLength(segment);
            }
            // Progress starts from 0 on every run, so a resumed lesson fetches every segment again
            // from the first one.
            task.downloadSize = 0;
            DownloadManager.updateProgress(this, task);
            for (int i = 0; i < segments.size(); i++) {
                if (pausing.remove(lessonId)) {
                    return;
                }
                save(segments.get(i), new File(dir, "seg" + i + ".ts"), task);
            }
            // The local playlist is written only after every segment has been saved, so its
            // presence means the download finished.
            try (OutputStream out = new FileOutputStream(new File(dir, task.fileName))) {
                out.write(localPlaylist.toString().getBytes(StandardCharsets.UTF_8));
            }
            DownloadManager.updateStatus(this, lessonId, DownloadTask.STATUS_DONE);
        } catch (IOException e) {
            DownloadManager.updateStatus(this, lessonId, DownloadTask.STATUS_PAUSED);
        } finally {
            downloadingUrls.remove(task.tsTopUrl);
            queued.remove(lessonId);
            notifyStatus();
        }
    }

    /**
     * Copies the body in 8 KB chunks and adds each chunk to downloadSize. The database and the
     * listener are updated only once the whole segment is saved, and the values are copied into
     * finals first because the task's fields keep changing while the next segment downloads.
     */
    private void save(URL url, File file, DownloadTask task) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                task.downloadSize += n;
            }
        } finally {
            connection.disconnect();
        }
        DownloadManager.updateProgress(this, task);
        final String tsTopUrl = task.tsTopUrl;
        final long done = task.downloadSize;
        final long total = task.totalSize;
        mainHandler.post(() -> {
            ProgressListener listener = progressListener;
            if (listener != null) {
                listener.onProgress(tsTopUrl, done, total);
            }
        });
    }

    /** The file's size from its reply's header (the body is not read). */
    private static long contentLength(URL url) throws IOException {
        // getContentLengthLong returns -1 when the length is unknown, and max turns that into 0;
        // the body is never read.
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            return Math.max(connection.getContentLengthLong(), 0);
        } finally {
            connection.disconnect();
        }
    }

    private static List<String> readLines(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
            // Each line is trimmed, so a line of only spaces becomes empty and is copied to the
            // local playlist as a blank line.
            for (String line; (line = reader.readLine()) != null; ) {
                lines.add(line.trim());
            }
        } finally {
            connection.disconnect();
        }
        return lines;
    }

    private void notifyStatus() {
        // Posted to the main looper, and the listener is read there, because it may be replaced or
        // still be null when the runnable runs.
        mainHandler.post(() -> {
            ProgressListener listener = progressListener;
            if (listener != null) {
                listener.onStatusChanged();
            }
        });
    }
}
