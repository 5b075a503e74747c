package com.zalronix.jinjishi.service;

import android.content.Context;

/**
 * One lesson in the download table (DownloadManager): the ids of where it was listed, its stream
 * path on the media host (tsTopUrl), the folder its files go to, the user it belongs to and its
 * status (0 listed, 1 downloading, 2 paused, 3 waiting, 4 done).
 */
public class DownloadTask {
    public static final int STATUS_LISTED = 0;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_PAUSED = 2;
    public static final int STATUS_WAITING = 3;
    public static final int STATUS_DONE = 4;

    public int lessonId;
    public int examId;
    public int classId;
    public int subjectId;
    public int classTypeId;
    public int directoryId;
    public String lessonName = "";
    public String filePath = "";
    public String fileName = "";
    public String tsTopUrl = "";
    public int lessonType;
    public String userId = "";
    public String tag = "";
    public String extra = "";
    public int status;
    public long downloadSize;
    public long totalSize;

    /** Records a lesson not yet in the table (status 0: listed, not queued). */
    public void start(Context context) {
        status = STATUS_LISTED;
        DownloadManager.insert(context, this);
    }

    /** Refreshes the recorded lesson's name, address and ids; its status and progress stay. */
    public void resume(Context context) {
        DownloadManager.update(context, this);
    }
}
