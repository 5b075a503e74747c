/*
 * Binds course package cards. Each card shows a title built from the direction plus the package
 * name, a buy count or a new-product label, price and hours from string resources, and an enrol
 * button whose text and background follow the item's state. It also holds a nested horizontal list
 * of teacher avatars and names. Each bind builds a fresh layout manager and inner adapter for the
 * nested RecyclerView.
 */
package com.zalronix.jinjishi.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalronix.jinjishi.base.recycler.BaseViewHolder;
import com.zalronix.jinjishi.httpbean.ZYCurriculumBean;
import com.zalronix.jinjishi.utils.CommonUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class CourseComboAdapter extends BaseRecyclerAdapter<ZYCurriculumBean.DataBean.TaoCanBean> {

    public CourseComboAdapter(Context context, @NotNull ArrayList<ZYCurriculumBean.DataBean.TaoCanBean> list, int layoutId) {
        super(context, list, layoutId);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ZYCurriculumBean.DataBean.TaoCanBean item, int position) {


        TextView tvTitle = holder.getView(R.id.tvTitle);
        TextView tvBuyCount = holder.getView(R.id.ivPeople);
        TextView tvPrice = holder.getView(R.id.tvPrice);
        TextView tvTime = holder.getView(R.id.tvTime);
        tvTitle.setText(item.getFangXiang() + item.getPackageName());
        tvBuyCount.setText(item.getBuyCount() + "");
        // The threshold is strict: 101 purchases shows "101" with the tv and tvC labels, while 100
        // or fewer replaces the count with 新品 and removes both labels with GONE.
        if (item.getBuyCount() > 100) {
            tvBuyCount.setText(item.getBuyCount() + "");
            holder.setVisibility(R.id.tv, View.VISIBLE);
            holder.setVisibility(R.id.tvC, View.VISIBLE);
        } else {
            tvBuyCount.setText("新品");
            holder.setVisibility(R.id.tv, View.GONE);
            holder.setVisibility(R.id.tvC, View.GONE);
        }
        tvPrice.setText(String.format(getContext().getString(R.string.course_money), "" + item.getPrice()));
        TextView textViewJump = holder.getView(R.id.tvCourseJump);
        tvTime.setText(String.format(getContext().getString(R.string.course_time), "" + item.getCourseHour()));
        // The state is compared as the string "1" from the constant side, so a null state falls
        // into the not-enrolled branch with the orange button.
        if ("1".equals(item.getState())) {
            textViewJump.setText("已报名");
            textViewJump.setBackgroundResource(R.drawable.radius15_huise);
        } else {
            textViewJump.setText("报名课程");
            textViewJump.setBackgroundResource(R.drawable.radius15_orange);
        }

        RecyclerView rvImg = holder.getView(R.id.rvImg);
        rvImg.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The inner adapter reads the item's teacher list directly. Its convert parameters shadow
        // the outer holder and item, and its images load through the inner adapter's own context.
        rvImg.setAdapter(new BaseRecyclerAdapter<ZYCurriculumBean.DataBean.TaoCanBean.TeacherBean>(getContext(), item.getTeacher(), R.layout.item_head_img) {
            @Override
            protected void convert(@NotNull BaseViewHolder holder, ZYCurriculumBean.DataBean.TaoCanBean.TeacherBean item, int position) {
                ImageView ivTeacher = holder.getView(R.id.iv1);
                TextView tvTeacher = holder.getView(R.id.tv1);
                CommonUtils.loadImage(getAdapterContext(), ivTeacher, item.getTeacherImage());
                tvTeacher.setText(item.getTeacherName());
            }
        });
    }

}
