/*
 * Binds exam record rows showing the paper name, the group average score with a 分 suffix and the
 * formatted time used. Taps on the make-up exam button go to the listener set through
 * setItemClickListener.
 */
package com.zalronix.jinjishi.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.base.ItemClickListener;
import com.zalronix.jinjishi.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalronix.jinjishi.base.recycler.BaseViewHolder;
import com.zalronix.jinjishi.httpbean.BeforeModeBean;
import com.zalronix.jinjishi.utils.CommonUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class ExamRecordAdapter extends BaseRecyclerAdapter<BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean> {

    private ItemClickListener listener;

    public ExamRecordAdapter(@NotNull Context context,
                             @NotNull ArrayList<BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean item,
                           int position) {
        TextView tvTitle = holder.getView(R.id.tvTitle);//试卷名称
        TextView tvCurrent = holder.getView(R.id.tvCurrent);//群战平均分
        TextView tvTime = holder.getView(R.id.tvTime);//考试用时
        TextView tvGoBuKao = holder.getView(R.id.tvGoBuKao);//我要补考

        tvCurrent.setText(item.getQunZhanPingJunFen() + "分");//群战平均分
        tvTitle.setText(item.getPaperName());
        // The click handler calls the listener without a null check, so setItemClickListener must
        // run before the user can tap. It passes this row's item and the position captured at bind
        // time.
        tvGoBuKao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item,position);
            }
        });
        // The time used is turned into a string with String.valueOf before formatting, so
        // formatDuration receives its text form.
        tvTime.setText(CommonUtils.formatDuration(String.valueOf(item.getKaoShiYongShi())));
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
