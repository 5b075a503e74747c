/*
 * Looks up each view field of ZYPlayActivity by id under a root view, checks its type, and assigns
 * it. The back image's click is routed to the activity's onClick. unbind clears the fields and the
 * listener and can run only once.
 */
package com.zalronix.jinjishi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.ZPlayer;

public class ZYPlayActivity_ViewBinding implements Unbinder {
    private ZYPlayActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View viewPlayBackImage;

    @UiThread
    public ZYPlayActivity_ViewBinding(ZYPlayActivity target) {
        // Uses the window's decor view as the root, so every id must exist in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYPlayActivity_ViewBinding(final ZYPlayActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing; the message names the field and the click method.
        view = Utils.findRequiredView(source, R.id.play_backImage, "field 'playBackImage' and method 'onClick'");
        target.playBackImage = Utils.castView(view, R.id.play_backImage, "field 'playBackImage'", ImageView.class);
        viewPlayBackImage = view;
        // DebouncingOnClickListener drops clicks that repeat in quick succession before calling
        // the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.playRelative = Utils.findRequiredViewAsType(source, R.id.play_relative, "field 'playRelative'", RelativeLayout.class);
        target.playText = Utils.findRequiredViewAsType(source, R.id.play_text, "field 'playText'", TextView.class);
        target.platRecyclerview = Utils.findRequiredViewAsType(source, R.id.plat_recyclerview, "field 'platRecyclerview'", RecyclerView.class);
        target.playLinout = Utils.findRequiredViewAsType(source, R.id.play_linout, "field 'playLinout'", LinearLayout.class);
        target.viewSuperPlayer = Utils.findRequiredViewAsType(source, R.id.view_super_player, "field 'viewSuperPlayer'", ZPlayer.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYPlayActivity target = this.target;
        // A second call throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playBackImage = null;
        target.playRelative = null;
        target.playText = null;
        target.platRecyclerview = null;
        target.playLinout = null;
        target.viewSuperPlayer = null;

        // Removing the listener drops its reference to the activity.
        viewPlayBackImage.setOnClickListener(null);
        viewPlayBackImage = null;
    }
}
