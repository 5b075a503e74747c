/*
 * Binds subject rows, each showing only the subject name in the tvUnSelect text view. The
 * constructor passes the context, list and layout straight to BaseRecyclerAdapter, so the caller
 * decides which layout and list are used.
 */
package com.zalronix.jinjishi.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalronix.jinjishi.base.recycler.BaseViewHolder;
import com.zalronix.jinjishi.httpbean.ClassSelectBean;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class SubjectAdapter extends BaseRecyclerAdapter<ClassSelectBean.DataBean.SubjectBean> {

    public SubjectAdapter(Context context, ArrayList<ClassSelectBean.DataBean.SubjectBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ClassSelectBean.DataBean.SubjectBean item, int position) {
        TextView textView=holder.getView(R.id.tvUnSelect);
        textView.setText(item.getSubjectName());
    }

}
