package com.zalronix.jinjishi.flycotablayout.listener;

/**
 * A tab of SegmentTabLayout was tapped: another tab (onTabSelect) or the current one (onTabReselect).
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
