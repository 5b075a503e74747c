/*
 * Keeps the activity and builds a new AlertDialog on each show, so every call displays a fresh
 * dialog. The positive button starts LoginRegisterQuickActivity from that activity, and the
 * negative button only closes the dialog.
 */
package com.zalronix.jinjishi.customview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.zalronix.jinjishi.activity.LoginRegisterQuickActivity;

/**
 * Tells a logged-out user to log in first; "去登录" opens the login screen.
 */
public class LoginDialog {

    private final Activity activity;

    public LoginDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setMessage("请先登录")
                .setNegativeButton("取消", null)
                .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(activity, LoginRegisterQuickActivity.class));
                    }
                })
                .show();
    }
}
