package com.zalronix.jinjishi.network;

import android.content.Context;

import com.zalronix.jinjishi.utils.SpUtils;

/**
 * Whether the answer screen's first-use guide is still to be shown.
 */
public class GuideHelper {

    public static void setGuideShown(Context context, boolean show) {
        SpUtils.put(context, "answerGuide", show);
    }
}
