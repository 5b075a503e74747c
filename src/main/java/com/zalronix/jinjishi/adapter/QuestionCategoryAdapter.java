/*
 * Binds question category rows where each list entry is a question total and the position picks
 * the title. Each row has a see-favorites button and a start-practice button, which report the
 * position and an action code to a ChapterClickListener.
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

public class QuestionCategoryAdapter extends BaseRecyclerAdapter<Integer> {

    public QuestionCategoryAdapter(@NotNull Context context, @NotNull ArrayList<Integer> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, Integer item, int position) {
        TextView tvTitle = holder.getView(R.id.tvTitle);
        TextView tvTotal = holder.getView(R.id.tvTotal);

        TextView tvSee = holder.getView(R.id.tvSee);
        TextView tvDo = holder.getView(R.id.tvDo);
        tvSee.setText("查看收藏");
        tvDo.setText("开始做题");
        tvTotal.setText("共计" + item + "道");
        // Only positions 0 to 3 get a title: chapter practice, past papers, mock contest and smart
        // papers. From position 4 on, the title keeps its layout or recycled text.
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

        // Action 0 means see favorites and 1 means start practice. The listener is called without
        // a null check, so setListener must come first.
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

    private ChapterClickListener listener;

    public void setListener(ChapterClickListener listener) {
        this.listener = listener;
    }

    public interface ChapterClickListener {
        void onAction(int pos, int action);
    }
}
