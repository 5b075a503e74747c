/*
 * Binds live class cards showing the title, the reservation count, the teacher name and rounded
 * photo, and the time range. A state label and an action button are chosen from the live status
 * that CommonUtils.getLiveStatus derives from the start and end times.
 */
package com.zalronix.jinjishi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalronix.jinjishi.base.recycler.BaseViewHolder;
import com.zalronix.jinjishi.httpbean.APIKeChengAllListBean;
import com.zalronix.jinjishi.utils.CommonUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class LiveCourseAdapter2 extends BaseRecyclerAdapter<APIKeChengAllListBean> {

    public LiveCourseAdapter2(Context context, @NotNull ArrayList<APIKeChengAllListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, APIKeChengAllListBean item, int position) {
        ImageView ivImage = holder.getView(R.id.ivImage);
        TextView tvClassTitle = holder.getView(R.id.tvClassTitle);
        TextView tvTeacher = holder.getView(R.id.tvTeacher);
        TextView tvClassTime = holder.getView(R.id.tvClassTime);
        TextView tvLiveState = holder.getView(R.id.tvLiveState);
        TextView tvPeople = holder.getView(R.id.tvPeople);
        TextView tvButton = holder.getView(R.id.tvButton);
        tvClassTitle.setText(item.getLiveClaaName());
        tvPeople.setText(item.getYuYuanCount() + "");
        tvTeacher.setText(item.getZhiBoLaoShi());
        tvTeacher.setText("直播老师："+item.getZhiBoLaoShi());
        CommonUtils.loadRoundImage(getContext(), ivImage, item.getLaoShiImgURL());
        tvClassTime.setText(CommonUtils.formatTimeRange(item.getStartTime(), item.getEndTime()));

        // Going by the labels below, status 0 means not started, 1 started and 2 ended. Any other
        // value matches no case and leaves the label and button as an earlier bind of this view
        // set them.
        int liveStatus = CommonUtils.getLiveStatus(item.getStartTime(), item.getEndTime());
        switch (liveStatus) {
            case 0:
                tvLiveState.setTextColor(Color.parseColor("#6EC6A7"));
                tvLiveState.setText("未开始");
                // Before the start, a reservation count above zero shows the grey reserved button;
                // zero or less offers the reserve action instead.
                if (item.getIsYuYue() > 0) {
                    tvButton.setText("已预约");
                    tvButton.setBackgroundResource(R.drawable.radius15_huise);
                    tvButton.setTextColor(Color.parseColor("#666666"));
                } else {
                    tvButton.setText("立即预约");
                    tvButton.setBackgroundResource(R.drawable.bg_ljyy);
                    tvButton.setTextColor(Color.parseColor("#00C8B1"));
                }
                break;
            // A started class offers entry to the classroom whatever its reservation state.
            case 1:
                tvLiveState.setText("已开始");
                tvLiveState.setTextColor(Color.parseColor("#FF6600"));
                tvButton.setText("进入教室");
                tvButton.setBackgroundResource(R.drawable.bg_jrjs);
                tvButton.setTextColor(Color.parseColor("#FF4646"));
                break;
            // An ended class offers the replay, also without checking the reservation.
            case 2:
                tvLiveState.setText("已结束");
                tvLiveState.setTextColor(Color.parseColor("#666666"));
                tvButton.setText("直播回放");
                tvButton.setTextColor(Color.parseColor("#FDA800"));
                tvButton.setBackgroundResource(R.drawable.bg_zbhf);
                break;
        }

    }

}
