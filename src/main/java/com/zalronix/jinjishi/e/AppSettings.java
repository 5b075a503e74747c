package com.zalronix.jinjishi.e;

import com.zalronix.jinjishi.golbal.ZYApplicationLike;
import com.zalronix.jinjishi.utils.SpUtils;

/** App-wide flags kept in SpUtils. */
public class AppSettings {

    /** Whether the user's profile counts as filled in (false after the first logins). */
    public static void setInfoCompleted(boolean completed) {
        SpUtils.put(ZYApplicationLike.getContext(), "InfoCompleted", completed);
    }
}
