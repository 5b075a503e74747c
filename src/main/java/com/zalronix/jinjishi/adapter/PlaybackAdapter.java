/*
 * Binds recorded lesson rows from ZYPlayLuBoBean.DataBean, filling only the lesson name and a
 * duration that CommonUtils formats from the item's ShiChang value.
 */
package com.zalronix.jinjishi.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalronix.jinjishi.base.recycler.BaseViewHolder;
import com.zalronix.jinjishi.httpbean.ZYPlayLuBoBean;
import com.zalronix.jinjishi.utils.CommonUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class PlaybackAdapter extends BaseRecyclerAdapter<ZYPlayLuBoBean.DataBean> {

    public PlaybackAdapter(Context context, @NotNull ArrayList<ZYPlayLuBoBean.DataBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ZYPlayLuBoBean.DataBean item, int position) {

        TextView tvClassTitle = holder.getView(R.id.tvClassTitle);
        TextView tvPeople = holder.getView(R.id.tvPeople);
        TextView tvButton = holder.getView(R.id.tvButton);
        TextView tvTime = holder.getView(R.id.tvTime);
        tvClassTitle.setText(item.getLessonName());
        // The duration goes to formatDuration as returned, with no String.valueOf conversion as in
        // the exam adapters.
        tvTime.setText(CommonUtils.formatDuration(item.getShiChang()));

    }

}
