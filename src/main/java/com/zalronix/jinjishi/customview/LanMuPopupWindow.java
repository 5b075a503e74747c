/*
 * Builds a focusable, full-width popup whose list rows match TITLES and TYPES by index. The
 * current title is shared state: the constructor and every pick recolour all rows by comparing
 * them with it. showAsDropDown shows the grey mask and the dismiss listener hides it, so any
 * dismissal removes the mask.
 */
package com.zalronix.jinjishi.customview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalronix.jinjishi.R;

/**
 * Drop-down list of the paper families: 章节练习 (2), 历年真题 (3), 模考大赛 (4), 智能组卷 (1). The current
 * one is highlighted; the grey mask shows while the list is open. A pick reports its position,
 * paper type, title and exam mode (the same value as the type) and closes the list.
 */
public class LanMuPopupWindow extends PopupWindow {

    private static final String[] TITLES = {"章节练习", "历年真题", "模考大赛", "智能组卷"};
    /**
     * Parallel to TITLES by index: position 0 is type 2 and position 3 is type 1.
     */
    private static final int[] TYPES = {2, 3, 4, 1};

    private final Activity activity;
    private final LinearLayout list;
    private final View grayLayout;
    private OnLanMuSelectListener listener;
    private String currentTitle;

    public LanMuPopupWindow(Activity activity, String currentTitle, final View grayLayout) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_lanmu, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.currentTitle = currentTitle;
        this.grayLayout = grayLayout;
        list = getContentView().findViewById(R.id.lanmu_list);
        // A non-null background together with setOutsideTouchable lets a touch outside the popup
        // close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        for (int i = 0; i < list.getChildCount(); i++) {
            final int position = i;
            list.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new title is stored and highlighted before closing, so if this instance
                    // is shown again, the latest pick is marked.
                    LanMuPopupWindow.this.currentTitle = TITLES[position];
                    highlight();
                    dismiss();
                    if (listener != null) {
                        // The type is sent twice, as paper type and as exam mode. For example,
                        // tapping row 1 reports (1, 3, 历年真题, 3).
                        listener.onLanMuSelected(position, TYPES[position], TITLES[position], TYPES[position]);
                    }
                }
            });
        }
        // A currentTitle that matches no entry, or is null, leaves every row in the plain colour.
        highlight();
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                grayLayout.setVisibility(View.GONE);
            }
        });
        // While the popup is open, a tap on the mask closes it, and the dismiss listener then
        // hides the mask.
        grayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnLanMuSelectListener(OnLanMuSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void showAsDropDown(View anchor) {
        grayLayout.setVisibility(View.VISIBLE);
        super.showAsDropDown(anchor);
    }

    private void highlight() {
        // Each row is cast to TextView and looked up in TITLES by its index. Row i gets the accent
        // colour only when TITLES[i] equals currentTitle.
        for (int i = 0; i < list.getChildCount(); i++) {
            ((TextView) list.getChildAt(i)).setTextColor(ContextCompat.getColor(activity,
                    TITLES[i].equals(currentTitle) ? R.color.colorAccent : R.color.tiku_text));
        }
    }

    public interface OnLanMuSelectListener {
        void onLanMuSelected(int position, int paperType, String title, int kaoshiMode);
    }
}
