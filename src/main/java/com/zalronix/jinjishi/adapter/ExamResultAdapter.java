/*
 * Binds exam result cards showing the paper name, the formatted time used, accuracy as a
 * percentage, a whole-number score and a circular ring of score over full marks. Each card also
 * has a make-up marker and two buttons. The view and retake buttons report to two separate
 * listeners. Both must be set before a tap, since the handlers do not check for null.
 */
package com.zalronix.jinjishi.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.base.ItemClickListener;
import com.zalronix.jinjishi.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalronix.jinjishi.base.recycler.BaseViewHolder;
import com.zalronix.jinjishi.customview.HoloCircularProgressBar;
import com.zalronix.jinjishi.httpbean.BeforeModeBean;
import com.zalronix.jinjishi.utils.CommonUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class ExamResultAdapter extends BaseRecyclerAdapter<BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean> {

    private ItemClickListener seeListener;
    private ItemClickListener againListener;

    public ExamResultAdapter(@NotNull Context context,
                             @NotNull ArrayList<BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean item
            , int position) {
        ImageView ivBuKao = holder.getView(R.id.ivBuKao);
        TextView tvCurrent = holder.getView(R.id.tvCurrent);//正确率
        TextView tvTime = holder.getView(R.id.tvTime);//考试用时
        TextView tvProgress = holder.getView(R.id.tvProgress);//分数
        HoloCircularProgressBar progress = holder.getView(R.id.progress);
        TextView tvTitle = holder.getView(R.id.tvTitle);//试卷名称
        TextView tvBeforeModeSee = holder.getView(R.id.tvBeforeModeSee);
        TextView tvBeforeModeAgain = holder.getView(R.id.tvBeforeModeAgain);

        tvTitle.setText(item.getPaperName());
        tvTime.setText(CommonUtils.formatDuration(String.valueOf(item.getKaoShiYongShi())));
        tvCurrent.setText(item.getZhengQueLv() + "%");

        // DeFen and ManFen arrive as strings. Any parse failure shows 0分 and an empty progress
        // ring.
        try {
            // Example: DeFen "87.5" and ManFen "100" give a ring at 0.875 and the text 87分,
            // because the cast to int drops the fraction. A null string also lands in the catch,
            // because the parse throws. A ManFen of zero throws nothing: the division yields
            // infinity or NaN, which goes to setProgress unchanged.
            double score = Double.parseDouble(item.getDeFen());
            double manFen = Double.valueOf(item.getManFen());
            double div = score / manFen;

            double deFen = Double.parseDouble(item.getDeFen());

            tvProgress.setText(((int) deFen) + "分");//得分
            progress.setProgress((float) div);
        } catch (Exception e) {
            tvProgress.setText("0分");//得分
            progress.setProgress(0);
        }

        // Only an IsBuKao of exactly 0 hides the make-up marker; any other value, including a
        // negative one, shows it.
        if (item.getIsBuKao() == 0) {
            ivBuKao.setVisibility(View.GONE);
        } else {
            ivBuKao.setVisibility(View.VISIBLE);
        }

        tvBeforeModeSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seeListener.onItemClick(item, position);
            }
        });
        tvBeforeModeAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                againListener.onItemClick(item, position);
            }
        });
    }

    /**
     * Each setter only stores the listener. Rows already bound read the field at tap time, so a
     * later call affects them too.
     */
    public void setSeeListener(ItemClickListener seeListener) {
        this.seeListener = seeListener;
    }

    public void setAgainListener(ItemClickListener againListener) {
        this.againListener = againListener;
    }
}
