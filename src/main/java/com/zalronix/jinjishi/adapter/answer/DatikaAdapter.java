/*
 * Gives CardAdapter its colour rule for the card shown while answering. A cell counts as answered
 * when TextUtils.isEmpty finds its last answer neither null nor empty; kaoshiMode has no effect on
 * the colours.
 */
package com.zalronix.jinjishi.adapter.answer;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;

import com.zalronix.jinjishi.httpbean.DatikaBean;

import java.util.List;

/**
 * The answer card while answering: answered cells yellow, the others grey.
 */
public class DatikaAdapter extends CardAdapter {

    public DatikaAdapter(Activity activity, List<DatikaBean> list, int kaoshiMode) {
        super(activity, list);
    }

    @Override
    int colorOf(DatikaBean.Cell cell) {
        return TextUtils.isEmpty(cell.getLastAnswer()) ? Color.parseColor("#E5E5E5") : Color.parseColor("#FFC800");
    }
}
