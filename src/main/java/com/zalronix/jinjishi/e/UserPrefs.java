package com.zalronix.jinjishi.e;

import android.content.Context;
import android.widget.Toast;

import com.zalronix.jinjishi.golbal.ZYApplicationLike;
import com.zalronix.jinjishi.utils.SpUtils;

/**
 * Login facts kept in SpUtils: the phone last used to log in, whether the app is browsed as a
 * guest, and the user group id (the key UserSession reads). Also shows a toast.
 */
public class UserPrefs {

    public static void setLoginPhone(String phone) {
        SpUtils.put(ZYApplicationLike.getContext(), "LoginPhone", phone);
    }

    public static void setGuestMode(boolean guest) {
        SpUtils.put(ZYApplicationLike.getContext(), "GuestMode", guest);
    }

    public static void setUserGroupId(String userGroupId) {
        SpUtils.put(ZYApplicationLike.getContext(), "UserGroupId", userGroupId);
    }

    public static void showToast(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }
}
