package com.zalronix.jinjishi.base.recycler.adapter;

/** A tap on a row of a BaseRecyclerAdapter: the row's item and its position. */
public interface OnItemClickListener {

    void onItemClick(Object item, int position);
}
