/*
 * Shows one row of the given layout per string in the list and binds nothing to it. The string
 * values are never read; they only set how many rows appear.
 */
package com.zalronix.jinjishi.adapter;

import android.content.Context;

import com.zalronix.jinjishi.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalronix.jinjishi.base.recycler.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class PlaceholderStringAdapter extends BaseRecyclerAdapter<String> {

    public PlaceholderStringAdapter(@NotNull Context context, @NotNull ArrayList<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, String item, int position) {
    }
}
