package com.zalronix.jinjishi.network;

import android.content.Context;

import com.zalronix.jinjishi.utils.SpUtils;

/**
 * The time an attempt at a paper started, kept per paper id; the upload sends it as StartTime.
 */
public class PaperTimeHelper {

    public static void saveTime(Context context, int paperId, long millis) {
        SpUtils.put(context, "paperStartTime" + paperId, String.valueOf(millis));
    }

    public static long getTime(Context context, int paperId) {
        return Long.parseLong((String) SpUtils.get(context, "paperStartTime" + paperId, String.valueOf(System.currentTimeMillis())));
    }
}
