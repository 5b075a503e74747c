/*
 * The constructor adds a progress bar and a message view as its own children, alongside any
 * content children from the layout. A single private show method sets every child's visibility,
 * the message text and a retry tag. Each public state method is a preset for it. The retry
 * listener fires only while the tag is set, and only the error and no-network states set it.
 */
package com.zalronix.jinjishi.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalronix.jinjishi.R;

/**
 * Wraps a page's content and switches it with a loading, empty or error state. The error and
 * no-network states call the retry listener when tapped.
 */
public class MultipleStatusView extends FrameLayout {

    private final ProgressBar loadingView;
    private final TextView messageView;
    private OnClickListener retryListener;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        messageView = new TextView(context);
        messageView.setId(R.id.empty_view_tv);
        messageView.setGravity(Gravity.CENTER);
        // Padding is in raw pixels, not scaled by density.
        messageView.setPadding(32, 32, 32, 32);
        messageView.setOnClickListener(v -> {
            // The tag marks a retryable state; the empty state clears it, so a tap on "暂无数据" does
            // nothing.
            if (retryListener != null && messageView.getTag() != null) {
                retryListener.onClick(v);
            }
        });
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Both state views start hidden, so the content shows until a state method is called.
        loadingView.setVisibility(GONE);
        messageView.setVisibility(GONE);
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        retryListener = listener;
    }

    /**
     * Writes the same field as setOnRetryClickListener; whichever is called last wins.
     */
    public void setOnErrorClickListener(OnClickListener listener) {
        retryListener = listener;
    }

    public void showContent() {
        // A null state shows every content child and hides both state views.
        show(null, null, false);
    }

    public void showLoading() {
        show(loadingView, null, false);
    }

    public void showEmpty() {
        showEmpty("暂无数据");
    }

    public void showEmpty(String message) {
        show(messageView, message, false);
    }

    public void showError() {
        show(messageView, "加载失败，点击重试", true);
    }

    public void showNoNetwork() {
        show(messageView, "网络不可用，点击重试", true);
    }

    private void show(View state, String message, boolean retry) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == loadingView || child == messageView;
            // With a state view given, every other child, content included, is hidden; for
            // example, showLoading leaves only the progress bar visible.
            child.setVisibility(state == null ? (isState ? GONE : VISIBLE) : (child == state ? VISIBLE : GONE));
        }
        // For content and loading the message is null, which clears the text while the view is
        // hidden.
        messageView.setText(message);
        messageView.setTag(retry ? Boolean.TRUE : null);
    }
}
