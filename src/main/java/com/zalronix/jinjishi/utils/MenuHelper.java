package com.zalronix.jinjishi.utils;

import android.app.Activity;
import android.widget.Toast;

/**
 * Runs an action that may need a permission. Sharing through the system sheet needs none, so the
 * action runs at once.
 */
public class MenuHelper {

    public interface ShareCallback {
        void onPermissionGranted(int requestCode);
    }

    public static void requestPermission(Activity activity, int requestCode, ShareCallback callback) {
        callback.onPermissionGranted(requestCode);
    }

    /** A refused permission: tells the user why it is needed. */
    public static void showPermissionRationale(Activity activity, String rationale) {
        Toast.makeText(activity, rationale, Toast.LENGTH_LONG).show();
    }
}
