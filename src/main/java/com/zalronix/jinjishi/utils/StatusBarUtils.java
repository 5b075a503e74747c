package com.zalronix.jinjishi.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * The system status bar: its height, its colour, or a translucent bar drawn over the screen.
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** colorRes is a colour resource id. */
    public static void setColor(Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    public static void setTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
