package com.zalronix.jinjishi.my;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.MainActivity;
import com.zalronix.jinjishi.utils.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** MainActivity opened on its 我的 tab, and the session a test logs in with. */
final class MyTab {
    static final String PHONE = "13800000007";
    static final String NICK_NAME = "学员0007";

    final ActivityController<MainActivity> controller;
    final MainActivity activity;
    final View page;

    private MyTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.tab_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page = activity.getSupportFragmentManager().findFragmentByTag("tab3").getView();
    }

    static MyTab open() {
        return new MyTab();
    }

    /** Destroys the screen, so its tab leaves EventBus before the next test. */
    void close() {
        controller.pause().stop().destroy();
    }

    /** Stores the session of a server login, as the login screen does. */
    static void logIn(TestBackend backend) {
        String[] session = backend.server().createSession(PHONE);
        Context app = RuntimeEnvironment.getApplication();
        SpUtils.put(app, "AuthKey", session[0]);
        SpUtils.put(app, "UserGroupId", session[1]);
    }

    /** Taps the view with this id on the tab; returns the screen it started, or null. */
    Intent tap(int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    boolean shown(int id) {
        return page.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
