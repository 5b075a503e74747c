package com.zalronix.jinjishi.listener;

import android.os.SystemClock;

import com.zalronix.jinjishi.base.recycler.adapter.OnItemClickListener;

/** A row tap listener that lets one tap through and drops the taps that follow within 600 ms. */
public abstract class DebouncedListener implements OnItemClickListener {

    private static final long INTERVAL = 600;
    private long lastClick;

    @Override
    public void onItemClick(Object item, int position) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick >= INTERVAL) {
            lastClick = now;
            onDebounced(item, position);
        }
    }

    protected abstract void onDebounced(Object item, int position);
}
