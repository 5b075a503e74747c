/*
 * newInstance stores the four texts in the fragment arguments, and onCreateDialog builds the
 * AlertDialog from them, so a recreated fragment shows the same texts. The confirm listener is a
 * plain field, so it does not survive recreation. It is checked for null before use, and
 * confirming then just closes the dialog.
 */
package com.zalronix.jinjishi.customview;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A confirm dialog: title, message, a cancel button that only closes it and a confirm button that
 * closes it and calls the OnConfirmListener.
 */
public class ConfirmDialog3 extends DialogFragment {
    private OnConfirmListener onConfirmListener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public static ConfirmDialog3 newInstance(String title, String message, String cancel, String ok) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("cancel", cancel);
        args.putString("ok", ok);
        ConfirmDialog3 dialog = new ConfirmDialog3();
        dialog.setArguments(args);
        return dialog;
    }

    public ConfirmDialog3 setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }

    public void show(FragmentManager manager) {
        // All instances share one fixed fragment tag.
        show(manager, "ConfirmDialog3");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if the instance was made without newInstance or setArguments.
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setNegativeButton(args.getString("cancel"), null)
                .setPositiveButton(args.getString("ok"), (dialog, which) -> {
                    // After recreation the field is null, so confirm then only closes the dialog.
                    if (onConfirmListener != null) {
                        onConfirmListener.onConfirm();
                    }
                })
                .create();
    }
}
