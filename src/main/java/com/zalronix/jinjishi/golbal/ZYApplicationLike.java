/*
 * onCreate stores this delegate in a static field, which getInstance and getContext read, so both
 * depend on onCreate having run. Activities are kept in a plain list that addActivity appends to
 * and getActivities hands out.
 */
package com.zalronix.jinjishi.golbal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.entry.DefaultApplicationLike;

import java.util.ArrayList;
import java.util.List;

/**
 * The application's delegate, loaded by ZYApplication (Tinker) under its class name. It keeps the
 * instance, the open activities, and the application context that the static helpers use.
 */
public class ZYApplicationLike extends DefaultApplicationLike {

    /**
     * Null until onCreate runs.
     */
    private static ZYApplicationLike instance;
    private final List<Activity> activities = new ArrayList<>();

    public ZYApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                             long applicationStartElapsedTime, long applicationStartMillisTime,
                             Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
    }

    public static ZYApplicationLike getInstance() {
        return instance;
    }

    public static Context getContext() {
        // Throws NullPointerException if called before onCreate has set instance.
        return instance.getApplication();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public List<Activity> getActivities() {
        // Returns the live list rather than a copy, so changes made by a caller change this list.
        return activities;
    }
}
