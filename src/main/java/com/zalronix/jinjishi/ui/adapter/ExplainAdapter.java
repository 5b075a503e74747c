/*
 * Shows a sub-question's analysis texts one per row, always in day colours at normal size,
 * whatever the page's own settings are.
 */
package com.zalronix.jinjishi.ui.adapter;

import android.app.Activity;

import com.zalronix.jinjishi.httpbean.QuestionsBean;
import com.zalronix.jinjishi.utils.ImageUrlUtils;

import java.util.List;

/**
 * The analysis of a case question's sub-question.
 */
public class ExplainAdapter extends TextRowAdapter {
    private final List<QuestionsBean.SbjSubContentListBean.ExplainBean> list;

    public ExplainAdapter(Activity activity, ImageUrlUtils imageHelper, List<QuestionsBean.SbjSubContentListBean.ExplainBean> list) {
        // false and 2 fix the day colour and, through textSizeSp, 16 sp.
        super(activity, false, 2);
        this.list = list;
    }

    @Override
    String textAt(int position) {
        return list.get(position).getContent();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return list == null ? 0 : list.size();
    }
}
