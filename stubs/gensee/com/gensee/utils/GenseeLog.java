// Stand-in for the Gensee live SDK's com.gensee.utils.GenseeLog (proprietary SDK, not served by
// Maven Central): the SDK's log, written here to the Android log.
package com.gensee.utils;

import android.util.Log;

public class GenseeLog {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
