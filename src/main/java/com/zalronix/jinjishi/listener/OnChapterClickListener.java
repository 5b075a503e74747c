package com.zalronix.jinjishi.listener;

/** A chapter group of the older question-bank list was opened: its group position. */
public interface OnChapterClickListener {

    void onGroupClick(int groupPosition);
}
