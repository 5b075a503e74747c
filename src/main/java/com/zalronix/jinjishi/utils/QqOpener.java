package com.zalronix.jinjishi.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Opens the QQ app (to join the course's QQ group); says so when QQ is not installed.
 */
public class QqOpener {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    public static void open(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(QQ_PACKAGE);
        if (intent == null) {
            Toast.makeText(context, "请先安装QQ", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
