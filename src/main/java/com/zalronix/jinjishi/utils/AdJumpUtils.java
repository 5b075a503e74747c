package com.zalronix.jinjishi.utils;

import android.app.Activity;
import android.content.Intent;

import com.zalronix.jinjishi.activity.ZYWebViewActivity;

/**
 * Follows an ad's link: the page opens in the app's web screen under the ad's title.
 */
public class AdJumpUtils {

    public static void jump(Activity activity, String title, String url, String huoDongTypeId) {
        Intent intent = new Intent(activity, ZYWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
