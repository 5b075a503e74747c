package com.zalronix.jinjishi.customview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The study tab's occasional prompt: rate the app (items 0 and 1) or send feedback (item 2). The
 * choice goes to the MenuListener; back or a tap outside just closes it.
 */
public class MenuPopup {

    public interface MenuListener {
        void onMenuSelected(int index);
    }

    private static final String[] ITEMS = {"五星好评", "去应用市场评分", "意见反馈"};

    private final Activity activity;
    private MenuListener menuListener;

    public MenuPopup(Activity activity) {
        this.activity = activity;
    }

    public void setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle("觉得题库好用吗？")
                .setItems(ITEMS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (menuListener != null) {
                            menuListener.onMenuSelected(which);
                        }
                    }
                })
                .show();
    }
}
