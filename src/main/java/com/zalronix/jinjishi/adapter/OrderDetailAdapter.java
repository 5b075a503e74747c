/*
 * Binds order detail rows with two texts from each ZYOrderDetails.DataBean: the package name, and
 * the paid amount after a yuan sign. The amount is joined by string concatenation, so a null
 * amount appears as the text null.
 */
package com.zalronix.jinjishi.adapter;

import android.content.Context;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalronix.jinjishi.base.recycler.BaseViewHolder;
import com.zalronix.jinjishi.httpbean.ZYOrderDetails;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class OrderDetailAdapter extends BaseRecyclerAdapter<ZYOrderDetails.DataBean> {

    public OrderDetailAdapter(@NotNull Context context, @NotNull ArrayList<ZYOrderDetails.DataBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ZYOrderDetails.DataBean bean, int position) {
        holder.setText(R.id.tvTitle, bean.getPackageName());//课程名称
        holder.setText(R.id.tvMoney, "￥" + bean.getPayCash());//金额
    }
}
