package com.zalronix.jinjishi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.picasso.Picasso;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.activity.LoginRegisterQuickActivity;
import com.zalronix.jinjishi.customview.CircleTransform;
import com.zalronix.jinjishi.network.UserSession;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

/** Small helpers the screens share. */
public class CommonUtils {
    private static final String LIVE_TIME = "yyyy-MM-dd HH:mm:ss";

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

    /** As loadImage, the picture cut to a circle (teacher avatars). */
    public static void loadRoundImage(Context context, ImageView imageView, String url) {
        if (isNotEmpty(url)) {
            Picasso.with(context).load(ImageUrlUtils.getImageUrl(url)).transform(new CircleTransform()).into(imageView);
        }
    }

    /**
     * A live class's state from its times ("yyyy-MM-dd HH:mm:ss"): 0 not started, 1 live now
     * (start <= now <= end), 2 finished; -1 when a time cannot be read.
     */
    public static int getLiveStatus(String startTime, String endTime) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(LIVE_TIME, Locale.CHINA);
            long now = System.currentTimeMillis();
            if (now < format.parse(startTime).getTime()) {
                return 0;
            }
            return now <= format.parse(endTime).getTime() ? 1 : 2;
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    /** A live class's time as "yyyy-MM-dd HH:mm-HH:mm" (the end's date too on another day); unreadable times stay as they are. */
    public static String formatTimeRange(String startTime, String endTime) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(LIVE_TIME, Locale.CHINA);
            Date start = format.parse(startTime);
            Date end = format.parse(endTime);
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            String endPattern = day.format(start).equals(day.format(end)) ? "HH:mm" : "yyyy-MM-dd HH:mm";
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(start) + "-"
                    + new SimpleDateFormat(endPattern, Locale.CHINA).format(end);
        } catch (ParseException | NullPointerException e) {
            return startTime + "-" + endTime;
        }
    }

    /** Shows the password field's text in clear (true) or as dots (false); the cursor stays at the end. */
    public static void setPasswordVisible(EditText editText, boolean visible) {
        editText.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        editText.setSelection(editText.getText().length());
    }
}
