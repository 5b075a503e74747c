package com.zalronix.jinjishi.customview;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks before leaving the live room: 退出 calls onConfirm(), 咨询老师 calls onSecondary(), 取消
 * only closes the dialog.
 */
public abstract class ExitConfirmDialog {
    private final AlertDialog dialog;

    public ExitConfirmDialog(Activity activity) {
        dialog = new AlertDialog.Builder(activity)
                .setMessage("确定退出直播间吗？")
                .setPositiveButton("退出", (d, which) -> onConfirm())
                .setNeutralButton("咨询老师", (d, which) -> onSecondary())
                .setNegativeButton("取消", null)
                .create();
    }

    public abstract void onConfirm();

    public abstract void onSecondary();

    public void show() {
        dialog.show();
    }
}
