package com.zalronix.jinjishi.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.zalronix.jinjishi.golbal.ZYApplicationLike;

/** A short toast on the application context; empty text shows nothing. */
public class ToastUtils {

    public static void show(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(ZYApplicationLike.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
