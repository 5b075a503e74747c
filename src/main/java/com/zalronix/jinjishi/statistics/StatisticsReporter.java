package com.zalronix.jinjishi.statistics;

import android.util.Log;

/**
 * Reports statistics events. The tree names no statistics endpoint, so an event is written to the
 * log.
 */
public class StatisticsReporter {
    private static final String TAG = "Statistics";

    public static void report(StatisticsEvent event) {
        Log.i(TAG, event.toString());
    }
}
