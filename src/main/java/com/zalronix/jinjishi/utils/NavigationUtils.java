package com.zalronix.jinjishi.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's page in an app store (market:// link), or else its page on the web store; a
 * toast says so when neither can be opened.
 */
public class NavigationUtils {

    public static void openMenuTarget(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            intent.setData(Uri.parse("http://sj.qq.com/myapp/detail.htm?apkName=" + activity.getPackageName()));
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else {
                ToastUtils.show("没有可以打开应用市场的应用");
            }
        }
    }
}
