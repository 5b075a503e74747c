package com.zalronix.jinjishi.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The report's arc-shaped score view; so far only the type its binder needs (the report screen
 * is written in a later issue).
 */
public class ArcProgress extends View {

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
