package com.zalronix.jinjishi.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The study-time chart of the study report; the report page itself is a web page, so the view
 * stays empty.
 */
public class ChartView extends View {

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
