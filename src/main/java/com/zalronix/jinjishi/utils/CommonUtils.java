package com.zalronix.jinjishi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.picasso.Picasso;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.activity.LoginRegisterQuickActivity;
import com.zalronix.jinjishi.network.UserSession;

import java.util.Collection;

/** Small helpers the screens share. */
public class CommonUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True when signed in; otherwise opens the login screen and returns false. */
    public static boolean checkLogin(Context context) {
        if (UserSession.isLogin()) {
            return true;
        }
        context.startActivity(new Intent(context, LoginRegisterQuickActivity.class));
        return false;
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /** True while the activity can still show things: not null, finishing or destroyed. */
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** True for a whole number in decimal digits, e.g. a question type "24". */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("-?\\d+");
    }

    /** The answer pages' text size: 1 small (14sp), 3 big (18sp), otherwise normal (16sp). */
    public static void setTextSize(Activity activity, TextView textView, int fontSize) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize == 1 ? 14 : fontSize == 3 ? 18 : 16);
    }

    /** The answer pages' main text colour by day or night. */
    public static void updateStyle(TextView textView, boolean nightMode) {
        textView.setTextColor(Color.parseColor(nightMode ? "#CCCCCC" : "#333333"));
    }

    /** The answer pages' colour of the user's answer by day or night. */
    public static void updateAnswerStyle(TextView textView, boolean nightMode) {
        textView.setTextColor(Color.parseColor(nightMode ? "#FFC800" : "#FF8A00"));
    }

    /** The answer pages' colour of counts by day or night. */
    public static void updateCountStyle(TextView textView, boolean nightMode) {
        textView.setTextColor(Color.parseColor(nightMode ? "#888888" : "#999999"));
    }

    /** The pages' pull-to-refresh look. */
    public static void setupRefreshLayout(SmartRefreshLayout refreshLayout) {
        refreshLayout.setPrimaryColorsId(R.color.colorPrimary);
    }

    /** A lesson's length (ShiChang, in seconds) as "mm:ss", or "h:mm:ss" from an hour on; other text stays as it is. */
    public static String formatDuration(String seconds) {
        try {
            int total = Integer.parseInt(seconds.trim());
            return total >= 3600
                    ? String.format("%d:%02d:%02d", total / 3600, total % 3600 / 60, total % 60)
                    : String.format("%02d:%02d", total / 60, total % 60);
        } catch (RuntimeException e) {
            return seconds == null ? "" : seconds;
        }
    }

    /** Loads an image address from the server into the view; an empty address loads nothing. */
    public static void loadImage(Context context, ImageView imageView, String url) {
        if (isNotEmpty(url)) {
            Picasso.with(context).load(ImageUrlUtils.getImageUrl(url)).into(imageView);
        }
    }
}
