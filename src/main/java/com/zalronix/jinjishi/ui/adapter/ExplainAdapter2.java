/*
 * Shows a question's analysis texts one per row, in the night mode and text size the page passes
 * in, unlike ExplainAdapter, which fixes both.
 */
package com.zalronix.jinjishi.ui.adapter;

import android.app.Activity;

import com.zalronix.jinjishi.httpbean.QuestionsBean;
import com.zalronix.jinjishi.utils.ImageUrlUtils;

import java.util.List;

/**
 * The analysis of a question.
 */
public class ExplainAdapter2 extends TextRowAdapter {
    private final List<QuestionsBean.ExplainListBean> list;

    public ExplainAdapter2(Activity activity, ImageUrlUtils imageHelper, List<QuestionsBean.ExplainListBean> list, boolean nightMode, int textSize) {
        super(activity, nightMode, textSize);
        this.list = list;
    }

    @Override
    String textAt(int position) {
        // Each row is its entry's content unchanged; no row gets a prefix.
        return list.get(position).getContent();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return list == null ? 0 : list.size();
    }
}
