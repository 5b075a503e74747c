/*
 * Fills each row of the base adapter's layout from one APIKeChengAllListBean in convert:
 * tvCourseName gets the package name, and tvCourseInfo gets the subject name, two spaces, "主讲："
 * and the teacher text. For example, subject A with teacher B reads "A  主讲：B".
 */
package com.zalronix.jinjishi.adapter;

import android.content.Context;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalronix.jinjishi.base.recycler.BaseViewHolder;
import com.zalronix.jinjishi.httpbean.APIKeChengAllListBean;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/**
 * The user's bought course packages, one per row: the package name, its subject and teachers.
 */
public class CourseAdapter extends BaseRecyclerAdapter<APIKeChengAllListBean> {

    public CourseAdapter(Context context, @NotNull ArrayList<APIKeChengAllListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, APIKeChengAllListBean item, int position) {
        holder.setText(R.id.tvCourseName, item.getPackageName());
        holder.setText(R.id.tvCourseInfo, item.getSubjectName() + "  主讲：" + item.getPackageLaoShi());
    }
}
