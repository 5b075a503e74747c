/*
 * Opens the agreement pages in the app's web screen, passing a fixed title and a URL made of the
 * configured scheme and host plus a fixed path.
 */
package com.zalronix.jinjishi.utils;

import android.app.Activity;
import android.content.Intent;

import com.zalronix.jinjishi.activity.ZYWebViewActivity;
import com.zalronix.jinjishi.network.AppConfig;

/** Opens the user agreement or the privacy policy page in ZYWebViewActivity. */
public class AgreementUtils {

    public static void openUserAgreement(Activity activity) {
        open(activity, "用户协议", "/agreement/user.html");
    }

    public static void openPrivacyPolicy(Activity activity) {
        open(activity, "隐私政策", "/agreement/privacy.html");
    }

    private static void open(Activity activity, String title, String path) {
        Intent intent = new Intent(activity, ZYWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", AppConfig.getScheme() + "://" + AppConfig.getHost() + path);
        activity.startActivity(intent);
    }
}
