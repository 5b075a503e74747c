package com.zalronix.jinjishi.base;

/** A tap on a button of a row: the row's item and its position. */
public interface ItemClickListener {

    void onItemClick(Object data, int position);
}
