/*
 * Shows a timer in this text view, driven by a one-second Runnable posted to a Handler on the main
 * looper. Each tick adds one to used and elapsed, redraws, and then either posts itself again or,
 * once a countdown runs out, stops and calls the listener. The start methods set the limit (0
 * means count up) and the starting used value, then start() clears elapsed and posts the first
 * tick. Every public pause, stop and release variant maps onto pause(), and both resume variants
 * map onto resume().
 */
package com.zalronix.jinjishi.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * The answer timer: counts up from the seconds already used, or down from a limit in minutes. Both
 * count the seconds used the same way (start value plus ticks), so the count-up and countdown
 * getters and controls are interchangeable. elapsed counts the seconds on the current question;
 * the screen books and resets it.
 */
public class TimeView extends AppCompatTextView {

    public interface TimeListener {
        void onFinish();

        void onWarning(int secondsRemaining);
    }

    /**
     * onWarning fires only on the tick where exactly 600 seconds remain, so a countdown that
     * starts with fewer seconds left never warns.
     */
    private static final int WARNING_SECONDS = 10 * 60;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The counters go up before the limit check: a 30-minute limit (1800 s) started at
            // used 1790 ends after ten ticks, at remaining 0 with the text 00:00.
            used++;
            elapsed++;
            show();
            if (limitSeconds > 0) {
                int remaining = limitSeconds - used;
                if (remaining == WARNING_SECONDS && listener != null) {
                    listener.onWarning(remaining);
                }
                if (remaining <= 0) {
                    // running is cleared and the tick is not posted again; a later resume() is
                    // still refused because used is no longer below limitSeconds.
                    running = false;
                    if (listener != null) {
                        listener.onFinish();
                    }
                    return;
                }
            }
            // Posting again from inside run() keeps one pending tick per running timer.
            handler.postDelayed(this, 1000);
        }
    };

    /** Seconds on the current question. */
    public int elapsed;
    /**
     * Seconds counted so far, including the start value passed to startCountUp or startCountdown.
     */
    private int used;
    /**
     * 0 means count up with no end; otherwise the countdown length in seconds.
     */
    private int limitSeconds;
    private boolean running;
    private TimeListener listener;

    public TimeView(Context context) {
        super(context);
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFinishListener(TimeListener listener) {
        this.listener = listener;
    }

    public void startCountUp(int startSeconds) {
        limitSeconds = 0;
        used = startSeconds;
        start();
    }

    public void startCountdown(float limitMinutes, int usedSeconds, int unused) {
        // Minutes are rounded to whole seconds, e.g. 1.5 gives 90.
        limitSeconds = Math.round(limitMinutes * 60);
        used = usedSeconds;
        start();
    }

    public void pauseCountUp() {
        pause();
    }

    public void resumeCountUp() {
        resume();
    }

    public void stopCountUp() {
        pause();
    }

    public void releaseCountUp() {
        pause();
    }

    public void pauseCountdown() {
        pause();
    }

    public void resumeCountdown() {
        resume();
    }

    public void stopCountdown() {
        pause();
    }

    public void releaseCountdown() {
        pause();
    }

    /** Seconds used (count-up). */
    public int getSpendTimes() {
        return used;
    }

    /** Seconds used (countdown). */
    public int getSpendTime() {
        return used;
    }

    /** Seconds on the current question. */
    public int getTimeSpent(int unused) {
        return elapsed;
    }

    private void start() {
        elapsed = 0;
        running = false;
        // Draws the starting value at once, since the first tick only comes a second later.
        show();
        resume();
    }

    private void pause() {
        running = false;
        handler.removeCallbacks(tick);
    }

    private void resume() {
        // Posts nothing while a tick is already pending (running), or when a countdown has already
        // used its whole limit.
        if (!running && (limitSeconds == 0 || used < limitSeconds)) {
            running = true;
            handler.postDelayed(tick, 1000);
        }
    }

    private void show() {
        // A countdown shows the seconds left, clamped at 0; a count-up shows used. For example,
        // 3725 gives h=1, m=2, s=5, so "01:02:05", while 125 gives "02:05".
        int seconds = limitSeconds > 0 ? Math.max(limitSeconds - used, 0) : used;
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        setText(h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s));
    }
}
