/*
 * Wraps ViewPager so swiping can be switched off while page changes from code keep working. The
 * flag is read on every touch event, so a change takes effect from the next gesture.
 */
package com.zalronix.jinjishi.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off (setScanScroll(false)); pages still change through
 * setCurrentItem and tabs.
 */
public class ViewPagerUtils extends ViewPager {
    private boolean scanScroll = true;

    public ViewPagerUtils(Context context) {
        super(context);
    }

    public ViewPagerUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When swiping is off, the short-circuit keeps the superclass from seeing the event, so no
        // drag starts and child touches are never taken over.
        return scanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scanScroll && super.onTouchEvent(ev);
    }
}
