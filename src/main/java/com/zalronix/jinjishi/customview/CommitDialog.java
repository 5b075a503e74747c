package com.zalronix.jinjishi.customview;

import android.content.Context;
import android.view.View;

/**
 * The answer card's hand-in question: ConfirmDialog2 under the names the card calls, with buttons
 * that also close the dialog (the positive one first, as it finishes the card).
 */
public class CommitDialog extends ConfirmDialog2 {

    public CommitDialog(Context context) {
        super(context);
    }

    public CommitDialog setTitleText(String title) {
        setTitle(title);
        return this;
    }

    public CommitDialog setMessageText(String message) {
        setMessage(message);
        return this;
    }

    @Override
    public CommitDialog setPositiveButton(String text, final View.OnClickListener listener) {
        super.setPositiveButton(text, v -> {
            dismiss();
            listener.onClick(v);
        });
        return this;
    }

    public CommitDialog setNegativeTextColor(int color) {
        negativeView.setTextColor(color);
        return this;
    }

    @Override
    public CommitDialog setNegativeButton(String text, final View.OnClickListener listener) {
        super.setNegativeButton(text, v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
        return this;
    }
}
