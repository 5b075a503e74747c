package com.zalronix.jinjishi.listener;

import android.os.SystemClock;

/**
 * Drops a click that comes within half a second of the last one let through.
 */
public class ClickThrottle {
    private static long lastClick;

    public static boolean isThrottled() {
        long now = SystemClock.uptimeMillis();
        if (now >= lastClick && now - lastClick < 500) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
