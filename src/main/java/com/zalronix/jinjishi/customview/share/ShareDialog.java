/*
 * Builds a dialog whose content is a single horizontal row with one centred text cell per entry of
 * ITEMS, and places the dialog's window at the bottom of the screen. Tapping a cell hands that
 * cell's ShareItem to the listener set through setShareListener. The listener is read at tap time,
 * so it can be set after construction, and taps do nothing while none is set.
 */
package com.zalronix.jinjishi.customview.share;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The share sheet: QQ, QQ空间, 微信, 朋友圈 in a row at the bottom.
 */
public class ShareDialog extends Dialog {
    private static final ShareItem[] ITEMS = {
            new ShareItem("QQ", "qq"), new ShareItem("QQ空间", "qzone"),
            new ShareItem("微信", "wechat"), new ShareItem("朋友圈", "wxcircle")};

    private ShareListener shareListener;

    public ShareDialog(Context context) {
        super(context);
        LinearLayout row = new LinearLayout(context);
        // item is final, so each click listener keeps the entry of its own cell.
        for (final ShareItem item : ITEMS) {
            TextView text = new TextView(context);
            text.setText(item.getTitle());
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, 40, 0, 40);
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shareListener != null) {
                        shareListener.onShareSelected(item);
                    }
                }
            });
            // Width 0 with weight 1 splits the row's width evenly among the cells.
            row.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        setContentView(row);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }
}
