/*
 * Fills each ranking row with a place label only; the item string itself is not shown.
 */
package com.zalronix.jinjishi.adapter;

import android.content.Context;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.base.recycler.BaseViewHolder;
import com.zalronix.jinjishi.base.recycler.adapter.BaseRecyclerAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class RankListAdapter extends BaseRecyclerAdapter<String> {
    public RankListAdapter(@NotNull Context context, @NotNull ArrayList<String> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, String item, int position) {
        // Labels start at fourth place: position 0 shows 第4名 and position 5 shows 第9名.
        holder.setText(R.id.tvRank, "第" + (position + 4) + "名");

    }
}
