package com.zalronix.jinjishi.utils;

import android.app.Activity;
import android.content.Intent;

import com.zalronix.jinjishi.customview.share.ShareItem;

/**
 * Shares a link through the system share sheet (the app has no social SDK here); the platform
 * only names where the user meant to share.
 */
public class ShareHelper {
    private final Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void share(ShareItem.Platform platform, String title, String text, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text + " " + url);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
