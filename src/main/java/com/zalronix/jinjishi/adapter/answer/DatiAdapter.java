package com.zalronix.jinjishi.adapter.answer;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;

import com.zalronix.jinjishi.httpbean.DatikaBean;
import com.zalronix.jinjishi.manager.PaperCache;

import java.util.List;

/**
 * The answer card in review: right answers (and short answers, which are not marked) green, wrong
 * ones red, unanswered grey.
 */
public class DatiAdapter extends CardAdapter {

    public DatiAdapter(Activity activity, List<DatikaBean> list, int kaoshiMode, int redo) {
        super(activity, list);
    }

    @Override
    int colorOf(DatikaBean.Cell cell) {
        if (TextUtils.isEmpty(cell.getLastAnswer())) {
            return Color.parseColor("#E5E5E5");
        }
        return PaperCache.isWrong(cell) ? Color.parseColor("#F25050") : Color.parseColor("#2DB84D");
    }
}
