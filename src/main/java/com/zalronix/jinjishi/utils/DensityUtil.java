package com.zalronix.jinjishi.utils;

import android.content.Context;

/** dp to pixels for the screen's density. */
public class DensityUtil {

    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
