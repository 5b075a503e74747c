package com.zalronix.jinjishi.network;

import android.content.Context;
import android.text.TextUtils;

import com.zalronix.jinjishi.golbal.ZYApplicationLike;
import com.zalronix.jinjishi.httpbean.event.MyFragmentEvent;
import com.zalronix.jinjishi.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The signed-in user as login stored it in SpUtils ("AuthKey", "UserGroupId", both strings), plus
 * the current subject and the study-tab popup counters. The subject id has its own key: SpUtils
 * "subjectId" is the answer screen's night-mode flag.
 */
public class UserSession {
    private static final String KEY_AUTH_KEY = "AuthKey";
    private static final String KEY_USER_GROUP_ID = "UserGroupId";
    private static final String KEY_SUBJECT_ID = "CurrentSubjectId";
    private static final String KEY_VISIT_COUNT = "StudyVisitCount";
    private static final String KEY_POPUP_CLICKED = "StudyPopupClicked";

    public static String getUserAuthKey() {
        return (String) SpUtils.get(context(), KEY_AUTH_KEY, "");
    }

    public static String getUserGroupId() {
        return (String) SpUtils.get(context(), KEY_USER_GROUP_ID, "");
    }

    /**
     * Login stores no other user id, so the user group id serves as the user's id.
     */
    public static String getUserId() {
        return getUserGroupId();
    }

    public static String getUserTableId() {
        return getUserGroupId();
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getUserAuthKey());
    }

    /** Ends the stored login (the server has ended the session); the 我的 tab shows its logged-out state. */
    public static void logout() {
        SpUtils.put(context(), KEY_AUTH_KEY, "");
        SpUtils.put(context(), KEY_USER_GROUP_ID, "");
        EventBus.getDefault().post(new MyFragmentEvent());
    }

    public static int getSubjectId() {
        return (int) SpUtils.get(context(), KEY_SUBJECT_ID, 0);
    }

    public static void setSubjectId(int subjectId) {
        SpUtils.put(context(), KEY_SUBJECT_ID, subjectId);
    }

    public static int getVisitCount() {
        return (int) SpUtils.get(context(), KEY_VISIT_COUNT, 0);
    }

    public static void setVisitCount(int count) {
        SpUtils.put(context(), KEY_VISIT_COUNT, count);
    }

    public static boolean isPopupShown() {
        return (boolean) SpUtils.get(context(), KEY_POPUP_CLICKED, false);
    }

    public static void setPopupClicked(boolean clicked) {
        SpUtils.put(context(), KEY_POPUP_CLICKED, clicked);
    }

    private static Context context() {
        return ZYApplicationLike.getInstance().getApplication();
    }
}
