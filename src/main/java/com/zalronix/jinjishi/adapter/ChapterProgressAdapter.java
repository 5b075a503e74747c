/*
 * Binds home-page chapter progress rows. Each row shows the chapter name, the done count over the
 * total count, a progress bar built from those two counts, and a divider that is hidden under the
 * last row.
 */
package com.zalronix.jinjishi.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalronix.jinjishi.base.recycler.BaseViewHolder;
import com.zalronix.jinjishi.httpbean.StudyItemBean;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class ChapterProgressAdapter extends BaseRecyclerAdapter<StudyItemBean.HomeChapter> {

    public ChapterProgressAdapter(@NotNull Context context, @NotNull ArrayList<StudyItemBean.HomeChapter> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, StudyItemBean.HomeChapter item, int position) {
        TextView tvTitle = holder.getView(R.id.tvTitle);
        TextView tvNowRecord = holder.getView(R.id.tvNowRecord);
        TextView tvTotalRecord = holder.getView(R.id.tvTotalRecord);
        ProgressBar progressHome = holder.getView(R.id.progressHome);
        ImageView ivContinue = holder.getView(R.id.ivContinue);
        TextView tvContinue = holder.getView(R.id.tvContinue);
        tvTitle.setText(item.getBigZhangJieName());
        tvNowRecord.setText(item.getBigYiZuoCount());
        tvTotalRecord.setText("/" + item.getBigZongCount());
        // Max is set before progress because ProgressBar clamps progress to the current max. Both
        // counts must be integer strings: "12" and "40" give a bar 30% full, and a non-numeric
        // value throws NumberFormatException here.
        progressHome.setMax(Integer.parseInt(item.getBigZongCount()));
        progressHome.setProgress(Integer.parseInt(item.getBigYiZuoCount()));
        // 最后一项隐藏分隔线
        if (position == getList().size() - 1) {
            holder.getView(R.id.viewLine).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.viewLine).setVisibility(View.VISIBLE);
        }
    }

}
