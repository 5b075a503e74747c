/*
 * setTabData rebuilds one equal-width TextView per title and selects the first. setCurrentTab
 * records currentTab and recolours every child. Each tab's click compares its captured position
 * with currentTab to choose between select and reselect. setCurrentTab itself calls no listener,
 * so only taps are reported.
 */
package com.zalronix.jinjishi.flycotablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronix.jinjishi.flycotablayout.listener.OnTabSelectListener;

/**
 * Segmented tabs in a row; the current tab is filled. A tap on another tab selects it and calls
 * onTabSelect, a tap on the current one onTabReselect.
 */
public class SegmentTabLayout extends LinearLayout {
    private OnTabSelectListener listener;
    private int currentTab;

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            // A per-tab copy of i for the click listener to compare against currentTab.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 8, 24, 8);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == currentTab) {
                        if (listener != null) {
                            listener.onTabReselect(position);
                        }
                    } else {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // After a rebuild, tab 0 is selected without calling the listener.
        setCurrentTab(0);
    }

    public void setCurrentTab(int position) {
        // Any position is stored as given; one with no matching child leaves every tab unfilled.
        // The cast assumes every child was made by setTabData.
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setBackgroundColor(i == position ? Color.parseColor("#FFC800") : Color.TRANSPARENT);
            tab.setTextColor(i == position ? Color.WHITE : Color.parseColor("#333333"));
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
