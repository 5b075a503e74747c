/*
 * Feeds a case sub-question's stem rows to the shared text-row list, putting numberText in front
 * of the first row, so the caller decides how that number is written.
 */
package com.zalronix.jinjishi.ui.adapter;

import android.app.Activity;

import com.zalronix.jinjishi.httpbean.QuestionsBean;
import com.zalronix.jinjishi.utils.ImageUrlUtils;

import java.util.List;

/**
 * The stem of a case question's sub-question; the first row starts with its number.
 */
public class StemAdapter extends TextRowAdapter {
    private final String numberText;
    private final List<QuestionsBean.SbjSubContentListBean.SbjContentListBeanX> list;

    public StemAdapter(Activity activity, int number, String numberText, ImageUrlUtils imageHelper, List<QuestionsBean.SbjSubContentListBean.SbjContentListBeanX> list, int position, boolean nightMode, int textSize) {
        super(activity, nightMode, textSize);
        this.numberText = numberText;
        this.list = list;
    }

    @Override
    String textAt(int position) {
        String content = list.get(position).getContent();
        // Only row 0 is prefixed, e.g. numberText "3" and content "x" give "3. x"; later rows show
        // their content alone.
        return position == 0 ? numberText + ". " + content : content;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so textAt is never called on it.
        return list == null ? 0 : list.size();
    }
}
