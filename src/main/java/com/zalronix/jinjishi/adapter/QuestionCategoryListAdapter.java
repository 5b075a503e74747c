/*
 * Binds the same four question categories as rows with a total and a position-based title, sending
 * see and do taps to a ChapterActionListener as a position plus an action code. Unlike
 * QuestionCategoryAdapter, it leaves the button labels to the layout.
 */
package com.zalronix.jinjishi.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalronix.jinjishi.base.recycler.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class QuestionCategoryListAdapter extends BaseRecyclerAdapter<Integer> {

    public QuestionCategoryListAdapter(@NotNull Context context, @NotNull ArrayList<Integer> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, Integer item, int position) {
        TextView tvTitle = holder.getView(R.id.tvTitle);
        TextView tvTotal = holder.getView(R.id.tvTotal);
        tvTotal.setText("共计" + item + "道");
        // Only positions 0 to 3 get a title; any later row keeps its layout or recycled title
        // text.
        switch (position) {
            case 0:
                tvTitle.setText("章节练习");
                break;
            case 1:
                tvTitle.setText("历年真题");
                break;
            case 2:
                tvTitle.setText("模考大赛");
                break;
            case 3:
                tvTitle.setText("智能组卷");
                break;

        }

        // The see button reports action 0 and the do button action 1. The listener has no null
        // check, so it must be set before any tap.
        holder.getView(R.id.tvSee).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction(position, 0);
            }
        });
        holder.getView(R.id.tvDo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction(position, 1);
            }
        });
    }

    private ChapterActionListener listener;

    public void setListener(ChapterActionListener listener) {
        this.listener = listener;
    }

    public interface ChapterActionListener {
        void onAction(int pos, int action);
    }
}
