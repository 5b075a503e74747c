package com.zalronix.jinjishi.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The "send code" countdown on a TextView: "Ns后重新获取" each tick, "重新获取" at the end, when the
 * view is enabled again. clickable: whether the view stays enabled while counting. tinted: grey
 * text while counting and blue at the end (the login screen's colours).
 */
public class SmsCountDownTimer extends CountDownTimer {
    private final TextView textView;
    private final boolean clickable;
    private final boolean tinted;

    public SmsCountDownTimer(TextView textView, long millisInFuture, long countDownInterval, boolean clickable) {
        this(textView, millisInFuture, countDownInterval, clickable, false);
    }

    public SmsCountDownTimer(TextView textView, long millisInFuture, long countDownInterval, boolean clickable,
                             boolean tinted) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.clickable = clickable;
        this.tinted = tinted;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(clickable);
        textView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
        if (tinted) {
            textView.setTextColor(Color.parseColor("#FF8D97A8"));
        }
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText("重新获取");
        if (tinted) {
            textView.setTextColor(Color.parseColor("#FF2E8FF2"));
        }
    }
}
