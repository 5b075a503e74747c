/*
 * setProgress clamps the value and triggers a redraw. onDraw sizes the stroke from the view and
 * reuses one Paint to draw a full grey circle, then an orange arc of 360 × progress degrees.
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
 * A ring showing a fraction (0..1, e.g. a score out of full marks): grey track, orange arc from
 * the top, clockwise.
 */
public class HoloCircularProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;

    public HoloCircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProgress(float progress) {
        // Clamped to 0..1, so 1.5 draws a full ring, -0.2 draws none, and 0.25 sweeps 90°.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side, for example 20px on a 200×300 view.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        // Insetting by a whole stroke leaves half a stroke of margin outside the ring; on a
        // non-square view the ring is an ellipse.
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#FF8A00"));
        canvas.drawArc(bounds, -90, 360 * progress, false, paint);
    }
}
