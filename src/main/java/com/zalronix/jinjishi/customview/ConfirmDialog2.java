/*
 * Inflates one layout and keeps its four text views. Each setter changes one view and returns
 * this, so calls can be chained. The button setters also make their view visible. Neither button
 * setter wraps the listener, so a click does not close the dialog unless the listener does.
 */
package com.zalronix.jinjishi.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalronix.jinjishi.R;

/**
 * A dialog with a title, a message and up to two buttons; a button that is not set stays hidden.
 */
public class ConfirmDialog2 extends Dialog {
    private final TextView titleView;
    private final TextView messageView;
    private final TextView positiveView;
    /**
     * Package-private rather than private so a subclass in this package can restyle the negative
     * button.
     */
    final TextView negativeView;

    public ConfirmDialog2(Context context) {
        super(context);
        setContentView(R.layout.dialog_confirm);
        titleView = findViewById(R.id.tvDialogTitle);
        messageView = findViewById(R.id.tvDialogMessage);
        positiveView = findViewById(R.id.tvDialogPositive);
        negativeView = findViewById(R.id.tvDialogNegative);
    }

    /**
     * Overloads Dialog's setTitle for String arguments and writes to the layout's title view, not
     * the window title; an argument typed as CharSequence still reaches Dialog's own method.
     */
    public ConfirmDialog2 setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public ConfirmDialog2 setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public ConfirmDialog2 setPositiveButton(String text, View.OnClickListener listener) {
        positiveView.setText(text);
        positiveView.setOnClickListener(listener);
        positiveView.setVisibility(View.VISIBLE);
        return this;
    }

    public ConfirmDialog2 setNegativeButton(String text, View.OnClickListener listener) {
        negativeView.setText(text);
        negativeView.setOnClickListener(listener);
        negativeView.setVisibility(View.VISIBLE);
        return this;
    }

    public ConfirmDialog2 setPositiveColor(int color) {
        positiveView.setTextColor(color);
        return this;
    }
}
