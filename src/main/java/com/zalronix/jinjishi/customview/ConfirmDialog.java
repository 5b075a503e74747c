package com.zalronix.jinjishi.customview;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * A message with a cancel button that only closes it and a confirm button that closes it and
 * calls onConfirm().
 */
public abstract class ConfirmDialog {
    private final AlertDialog dialog;

    public ConfirmDialog(Activity activity, String text, String cancel, String ok) {
        dialog = new AlertDialog.Builder(activity)
                .setMessage(text)
                .setNegativeButton(cancel, null)
                .setPositiveButton(ok, (d, which) -> onConfirm())
                .create();
    }

    public abstract void onConfirm();

    public void show() {
        dialog.show();
    }
}
