/*
 * Stores one download record per lesson and user in a local SQLite table, and every read and write
 * of that table in this code goes through here. DownloadTask.start adds a row through insert, the
 * service moves it along with updateStatus and updateProgress, and screens read it back through
 * getTask, getDownloads and lessonsWithStatus. A row is found by the pair server_id and user_id.
 * Reads, updateStatus and delete take the user from UserSession, but insert, update and
 * updateProgress take it from the task, so the task's userId must match the current user for those
 * writes to reach rows that reads can find. All calls share one database handle that is opened
 * lazily.
 */
package com.zalronix.jinjishi.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalronix.jinjishi.network.AppConfig;
import com.zalronix.jinjishi.network.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The download table: one row per lesson and user (server_id = lesson id). Every query is for the
 * current user (UserSession.getUserId()).
 */
public class DownloadManager {
    /**
     * Table name, used both in the CREATE statement and in every query, so the schema and the
     * queries stay in step.
     */
    private static final String TABLE = "download";
    /**
     * The shared open helper and the application context it was built with; db() rebuilds the
     * helper when a call arrives with a different application context.
     */
    private static Helper helper;
    private static Context helperContext;

    /**
     * Opens download.db at schema version 1.
     */
    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, "download.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The status and size columns default to 0, so a row inserted without them reads as
            // listed with no progress; file_path and file_name have no default and stay null until
            // updateProgress or delete writes them.
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, server_id INTEGER NOT NULL,"
                    + " user_id TEXT NOT NULL, name TEXT, play_url TEXT, file_path TEXT, file_name TEXT,"
                    + " exam_id INTEGER, class_id INTEGER, subject_id INTEGER, class_type_id INTEGER, directory_id INTEGER,"
                    + " lesson_type INTEGER, tag TEXT, extra TEXT, download_status INTEGER DEFAULT 0,"
                    + " download_size INTEGER DEFAULT 0, total_size INTEGER DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * Synchronized because the service's worker thread and the UI thread both call in, and only
     * one helper may be created. The stored context is compared by identity, the old helper is
     * closed before it is replaced, and getWritableDatabase opens the database or reuses the open
     * one.
     */
    private static synchronized SQLiteDatabase db(Context context) {
        if (helper == null || helperContext != context.getApplicationContext()) {
            if (helper != null) {
                helper.close();
            }
            helperContext = context.getApplicationContext();
            helper = new Helper(helperContext);
        }
        return helper.getWritableDatabase();
    }

    /**
     * The user id that every read, updateStatus and delete filter on.
     */
    private static String user() {
        return UserSession.getUserId();
    }

    /**
     * Whether the current user's table has the lesson. A lesson is kept once per user, whichever
     * list (exam, subject, class) it was shown in, so the two ids do not narrow the search.
     */
    public static boolean contains(Context context, int lessonId, int listId, int classId) {
        // Only _id is fetched because existence is all that is asked; on an empty cursor
        // moveToFirst returns false, and try-with-resources closes the cursor either way.
        try (Cursor c = db(context).query(TABLE, new String[]{"_id"}, "server_id = ? AND user_id = ?",
                new String[]{String.valueOf(lessonId), user()}, null, null, null)) {
            return c.moveToFirst();
        }
    }

    /**
     * Called from DownloadTask.start. The schema has no unique key on server_id and user_id, so a
     * second insert for the same lesson adds another row, and getTask reads whichever row the
     * query returns first.
     */
    static void insert(Context context, DownloadTask task) {
        ContentValues values = values(task);
        values.put("server_id", task.lessonId);
        values.put("user_id", task.userId);
        values.put("download_status", task.status);
        db(context).insert(TABLE, null, values);
    }

    /**
     * Rewrites only the descriptive columns from values(), never the status, sizes or file
     * columns, so refreshing a recorded lesson keeps its progress.
     */
    static void update(Context context, DownloadTask task) {
        db(context).update(TABLE, values(task), "server_id = ? AND user_id = ?",
                new String[]{String.valueOf(task.lessonId), task.userId});
    }

    /**
     * Column set shared by insert and update; keys, status, sizes and file columns are left out on
     * purpose so that update cannot reset them.
     */
    private static ContentValues values(DownloadTask task) {
        ContentValues values = new ContentValues();
        values.put("name", task.lessonName);
        values.put("play_url", task.tsTopUrl);
        values.put("exam_id", task.examId);
        values.put("class_id", task.classId);
        values.put("subject_id", task.subjectId);
        values.put("class_type_id", task.classTypeId);
        values.put("directory_id", task.directoryId);
        values.put("lesson_type", task.lessonType);
        values.put("tag", task.tag);
        values.put("extra", task.extra);
        return values;
    }

    /** The current user's row of the lesson; a blank task (tsTopUrl "") when there is none. */
    public static DownloadTask getTask(Context context, int lessonId) {
        // With no matching row the task keeps its field defaults: lessonId 0, status 0 and
        // tsTopUrl "", which is the empty value the service's start checks to skip a lesson.
        DownloadTask task = new DownloadTask();
        try (Cursor c = db(context).query(TABLE, null, "server_id = ? AND user_id = ?",
                new String[]{String.valueOf(lessonId), user()}, null, null, null)) {
            if (c.moveToFirst()) {
                task.lessonId = lessonId;
                task.userId = c.getString(c.getColumnIndexOrThrow("user_id"));
                task.lessonName = c.getString(c.getColumnIndexOrThrow("name"));
                task.tsTopUrl = c.getString(c.getColumnIndexOrThrow("play_url"));
                // On a row that has never started downloading, file_path and file_name are null in
                // the table, so these two fields come back null rather than "".
                task.filePath = c.getString(c.getColumnIndexOrThrow("file_path"));
                task.fileName = c.getString(c.getColumnIndexOrThrow("file_name"));
                task.examId = c.getInt(c.getColumnIndexOrThrow("exam_id"));
                task.classId = c.getInt(c.getColumnIndexOrThrow("class_id"));
                task.subjectId = c.getInt(c.getColumnIndexOrThrow("subject_id"));
                task.classTypeId = c.getInt(c.getColumnIndexOrThrow("class_type_id"));
                task.directoryId = c.getInt(c.getColumnIndexOrThrow("directory_id"));
                task.lessonType = c.getInt(c.getColumnIndexOrThrow("lesson_type"));
                task.tag = c.getString(c.getColumnIndexOrThrow("tag"));
                task.extra = c.getString(c.getColumnIndexOrThrow("extra"));
                task.status = c.getInt(c.getColumnIndexOrThrow("download_status"));
                task.downloadSize = c.getLong(c.getColumnIndexOrThrow("download_size"));
                task.totalSize = c.getLong(c.getColumnIndexOrThrow("total_size"));
            }
        }
        return task;
    }

    /**
     * Returns the same task as getTask, only typed as Object for the caller.
     */
    public static Object getDownloadInfo(Context context, int serverId) {
        return getTask(context, serverId);
    }

    /**
     * Changes only the status column of the current user's row; if no such row exists, nothing is
     * updated.
     */
    public static void updateStatus(Context context, int lessonId, int status) {
        ContentValues values = new ContentValues();
        values.put("download_status", status);
        db(context).update(TABLE, values, "server_id = ? AND user_id = ?", new String[]{String.valueOf(lessonId), user()});
    }

    /**
     * Writes the four progress columns, keyed by the task's own userId. The service calls it once
     * before the first segment and again after each saved segment.
     */
    static void updateProgress(Context context, DownloadTask task) {
        ContentValues values = new ContentValues();
        values.put("download_size", task.downloadSize);
        values.put("total_size", task.totalSize);
        values.put("file_path", task.filePath);
        values.put("file_name", task.fileName);
        db(context).update(TABLE, values, "server_id = ? AND user_id = ?",
                new String[]{String.valueOf(task.lessonId), task.userId});
    }

    /** The lesson's low-quality HLS playlist on the media host. */
    public static String getHlsUrl(String playUrl) {
        // Builds the address as scheme, "://", host, "/", the stored play path, then "/low.m3u8";
        // the play path is inserted unchanged, so a path with a leading slash gives a double
        // slash.
        return AppConfig.getScheme() + "://" + AppConfig.getHost() + "/" + playUrl + "/low.m3u8";
    }

    /** The current user's queued, running, paused and finished lessons, for the cache screen. */
    public static Cursor getDownloads(Context context) {
        // Leaves out status 0, so lessons that are only listed, or were deleted back to listed, do
        // not show. Rows come in _id order, which is insertion order, and the caller owns the
        // returned cursor and must close it.
        return db(context).query(TABLE, null, "user_id = ? AND download_status <> ?",
                new String[]{user(), String.valueOf(DownloadTask.STATUS_LISTED)}, null, null, "_id");
    }

    /** The current user's lessons in this status. */
    static List<Integer> lessonsWithStatus(Context context, int status) {
        // Ordered by _id, so startWaiting queues waiting lessons in the order they were first
        // recorded.
        List<Integer> ids = new ArrayList<>();
        try (Cursor c = db(context).query(TABLE, new String[]{"server_id"}, "user_id = ? AND download_status = ?",
                new String[]{user(), String.valueOf(status)}, null, null, "_id")) {
            while (c.moveToNext()) {
                ids.add(c.getInt(0));
            }
        }
        return ids;
    }

    /** Takes the lessons off the cache list (back to listed) and deletes their files. */
    public static void delete(Context context, List<Integer> lessonIds) {
        // Each lesson's row is read first to find its folder. An id with no row gives a blank task
        // with filePath "", so no files are touched and the update matches nothing.
        for (int lessonId : lessonIds) {
            DownloadTask task = getTask(context, lessonId);
            // The null check is needed because getTask returns null for file_path when the row has
            // never been written to.
            if (task.filePath != null && !task.filePath.isEmpty()) {
                deleteFiles(new File(task.filePath));
            }
            // The row is kept but reset to listed, with zero sizes and empty file columns, so it
            // drops out of getDownloads and can be queued again from the start.
            ContentValues values = new ContentValues();
            values.put("download_status", DownloadTask.STATUS_LISTED);
            values.put("download_size", 0);
            values.put("total_size", 0);
            values.put("file_path", "");
            values.put("file_name", "");
            db(context).update(TABLE, values, "server_id = ? AND user_id = ?", new String[]{String.valueOf(lessonId), user()});
        }
    }

    /**
     * Deletes depth-first because File.delete cannot remove a directory that still has entries;
     * listFiles returns null for a plain file, which is then simply deleted.
     */
    private static void deleteFiles(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFiles(child);
            }
        }
        file.delete();
    }
}
