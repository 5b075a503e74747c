package com.zalronix.jinjishi.model;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The load state of a list: shows either the list view itself or, in its place, a line of text
 * (empty or error message). The text view is put into the list's parent beside the list on first
 * use.
 */
public class CourseListModel {

    private final View contentView;
    private TextView messageView;

    public CourseListModel(View contentView) {
        this.contentView = contentView;
    }

    public void showContent() {
        contentView.setVisibility(View.VISIBLE);
        if (messageView != null) {
            messageView.setVisibility(View.GONE);
        }
    }

    public void showEmpty(String message) {
        showMessage(message);
    }

    public void setEmptyText(String message) {
        showMessage(message);
    }

    public void showMessage(String message) {
        if (messageView == null) {
            messageView = new TextView(contentView.getContext());
            messageView.setGravity(Gravity.CENTER);
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.addView(messageView, parent.indexOfChild(contentView) + 1, contentView.getLayoutParams());
            }
        }
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }
}
