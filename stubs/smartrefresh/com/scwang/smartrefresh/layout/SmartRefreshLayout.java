// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by Maven Central): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps its first child (the content). Pulling the content down when it is scrolled to the top
 * calls the refresh listener; pulling it up when it is scrolled to the bottom calls the load-more
 * listener (unless there is no more data). A spinner shows until finishRefresh / finishLoadMore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final int touchSlop;
    private final int triggerDistance;
    private ProgressBar header;
    private ProgressBar footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean noMoreData;
    private int state = IDLE;
    private boolean dragging;
    private boolean pullDown;
    private float downY;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    /** The header's background colour (the first id) behind the pulled content. */
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        // Unlike the library, which hands these colours to its header and footer, this stub only
        // paints the whole layout's background with the first id and ignores any further ids.
        setBackgroundColor(ContextCompat.getColor(getContext(), primaryColorId[0]));
        return this;
    }

    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The spinner is hidden and the content slides back at once, whereas the library first
        // lets its header play a finishing step before resetting.
        if (state == REFRESHING) {
            reset();
        }
        return this;
    }

    public RefreshLayout finishLoadMore() {
        if (state == LOADING) {
            reset();
        }
        return this;
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        // This stub only sets the flag, while the library also switches its footer to a
        // no-more-data display.
        noMoreData = true;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() == 0 || state != IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDrag(ev.getY() - downY);
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() == 0 || state != IDLE) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDrag(ev.getY() - downY)) {
                    float dy = (ev.getY() - downY) / 2;
                    offset = pullDown ? Math.min(Math.max(dy, 0), triggerDistance * 1.5f)
                            : Math.max(Math.min(dy, 0), -triggerDistance * 1.5f);
                    getChildAt(0).setTranslationY(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean startDrag(float dy) {
        pullDown = dy > 0;
        View content = getChildAt(0);
        dragging = (dy > touchSlop && refreshListener != null && !content.canScrollVertically(-1))
                || (dy < -touchSlop && loadMoreListener != null && !noMoreData && !content.canScrollVertically(1));
        return dragging;
    }

    private void release() {
        if (offset >= triggerDistance && refreshListener != null) {
            state = REFRESHING;
            getChildAt(0).setTranslationY(triggerDistance);
            header = showSpinner(header, Gravity.TOP);
            refreshListener.onRefresh(this);
        } else if (offset <= -triggerDistance && loadMoreListener != null) {
            state = LOADING;
            getChildAt(0).setTranslationY(-triggerDistance);
            footer = showSpinner(footer, Gravity.BOTTOM);
            loadMoreListener.onLoadMore(this);
        } else {
            reset();
        }
    }

    /**
     * The spinners are added after the content, so the content stays the first child.
     */
    private ProgressBar showSpinner(ProgressBar spinner, int gravity) {
        if (spinner == null) {
            int size = triggerDistance / 2;
            spinner = new ProgressBar(getContext());
            addView(spinner, new LayoutParams(size, size, gravity | Gravity.CENTER_HORIZONTAL));
        }
        spinner.setVisibility(View.VISIBLE);
        return spinner;
    }

    private void reset() {
        state = IDLE;
        offset = 0;
        if (header != null) {
            header.setVisibility(View.GONE);
        }
        if (footer != null) {
            footer.setVisibility(View.GONE);
        }
        getChildAt(0).animate().translationY(0).setDuration(200).start();
    }
}
