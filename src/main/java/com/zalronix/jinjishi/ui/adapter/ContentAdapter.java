/*
 * Feeds a question's stem rows to the shared text-row list, with the question number and type name
 * in front of the first row and every later row shown as it is.
 */
package com.zalronix.jinjishi.ui.adapter;

import android.app.Activity;

import com.zalronix.jinjishi.httpbean.QuestionsBean;
import com.zalronix.jinjishi.utils.ImageUrlUtils;

import java.util.List;

/**
 * The stem of a question; the first row starts with "TiHao.(type name)".
 */
public class ContentAdapter extends TextRowAdapter {
    private final int tiHao;
    private final String sbjTypeName;
    private final List<QuestionsBean.SbjContentListBean> list;

    public ContentAdapter(Activity activity, int tiHao, String sbjTypeName, ImageUrlUtils imageHelper, List<QuestionsBean.SbjContentListBean> list, int position, boolean nightMode, int textSize) {
        super(activity, nightMode, textSize);
        this.tiHao = tiHao;
        this.sbjTypeName = sbjTypeName;
        this.list = list;
    }

    @Override
    String textAt(int position) {
        String content = list.get(position).getContent();
        // Only row 0 gets the prefix, e.g. tiHao 5, sbjTypeName "A" and content "x" give "5.(A)
        // x".
        return position == 0 ? tiHao + ".(" + sbjTypeName + ") " + content : content;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so RecyclerView never binds a position and textAt never
        // reads the list.
        return list == null ? 0 : list.size();
    }
}
