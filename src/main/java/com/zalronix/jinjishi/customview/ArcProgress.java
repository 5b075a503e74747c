/*
 * Draws a grey track, a green arc over it from the same start angle, and the raw progress value as
 * centred text. setMax and setProgress store their value and invalidate, so the next onDraw uses
 * it.
 */
package com.zalronix.jinjishi.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The report's arc: a 270° track opening at the bottom, filled in proportion to progress / max,
 * with the progress number in the middle.
 */
public class ArcProgress extends View {
    /**
     * Android measures angles clockwise from 3 o'clock, so 135° is lower-left and a 270° sweep
     * ends at 45°, lower-right, leaving the bottom quarter open.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int max = 100;
    private int progress;

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(8 * density);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        // Copies the track's stroke style, round cap and 8dp width, so the two arcs line up
        // exactly; afterwards only the colour differs.
        arcPaint.set(trackPaint);
        arcPaint.setColor(Color.parseColor("#2DB84D"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(28 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The full value; 0 or less counts as 1. */
    public void setMax(int max) {
        this.max = Math.max(max, 1);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the whole stroke inside the view; at density 2 the
        // stroke is 16px and the oval is inset 8px on each side.
        float inset = trackPaint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        // Clamped to 0..1, so progress above max draws a full arc and negative progress draws
        // none, while the text still shows the raw value. For example, 45 of 100 sweeps 121.5°.
        float share = Math.min(1f, Math.max(0f, progress / (float) max));
        canvas.drawArc(bounds, START_ANGLE, SWEEP_ANGLE * share, false, arcPaint);
        // ascent is negative, so subtracting half of (descent + ascent) moves the baseline down
        // from the middle and centres the glyphs vertically.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(String.valueOf(progress), getWidth() / 2f, baseline, textPaint);
    }
}
