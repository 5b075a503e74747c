package com.zalronix.jinjishi.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalronix.jinjishi.R;

/**
 * The answer card's hand-in question: title, message, a positive button and a negative one that
 * just closes when given no listener.
 */
public class CommitDialog extends Dialog {
    private final TextView titleView;
    private final TextView messageView;
    private final TextView positiveView;
    private final TextView negativeView;

    public CommitDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_confirm);
        titleView = findViewById(R.id.tvDialogTitle);
        messageView = findViewById(R.id.tvDialogMessage);
        positiveView = findViewById(R.id.tvDialogPositive);
        negativeView = findViewById(R.id.tvDialogNegative);
    }

    public CommitDialog setTitleText(String title) {
        titleView.setText(title);
        return this;
    }

    public CommitDialog setMessageText(String message) {
        messageView.setText(message);
        return this;
    }

    public CommitDialog setPositiveButton(String text, View.OnClickListener listener) {
        positiveView.setText(text);
        positiveView.setOnClickListener(listener);
        positiveView.setVisibility(View.VISIBLE);
        return this;
    }

    public CommitDialog setNegativeTextColor(int color) {
        negativeView.setTextColor(color);
        return this;
    }

    public CommitDialog setNegativeButton(String text, final View.OnClickListener listener) {
        negativeView.setText(text);
        negativeView.setVisibility(View.VISIBLE);
        negativeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
        return this;
    }
}
