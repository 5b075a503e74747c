package com.zalronix.jinjishi.listener;

/**
 * A page of the answer screen reports what it shows: the page, the item number for the progress,
 * and (case questions) the shown sub-question's place as text.
 */
public interface SelectionListener {
    void onSelectionMade(int questionIndex, int itemIndex, int isMulti, String subIndex);
}
