/*
 * Binds ZYFreeAuditionsActivity's view fields by id from a source view and routes two clicks to
 * its onClick. The one-argument constructor uses the window's decor view as the source. The two
 * clicked views are kept in fields so unbind can remove their listeners. unbind nulls every bound
 * field, and a second call throws IllegalStateException because target is already null.
 */
package com.zalronix.jinjishi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.ZPlayer;

/**
 * Binder for ZYFreeAuditionsActivity: its views by id, and the back and consult clicks to onClick.
 */
public class ZYFreeAuditionsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private ZYFreeAuditionsActivity target;

    private View viewFreeBackImage;
    private View viewConsult;

    @UiThread
    public ZYFreeAuditionsActivity_ViewBinding(ZYFreeAuditionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYFreeAuditionsActivity_ViewBinding(final ZYFreeAuditionsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from source, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.free_backImage, "field 'freeBackImage' and method 'onClick'");
        target.freeBackImage = Utils.castView(view, R.id.free_backImage, "field 'freeBackImage'", ImageView.class);
        viewFreeBackImage = view;
        // ButterKnife's debouncing listener ignores a click that comes right after another, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.freeLayout = Utils.findRequiredViewAsType(source, R.id.free_layout, "field 'freeLayout'", LinearLayout.class);
        target.viewSuperPlayer = Utils.findRequiredViewAsType(source, R.id.view_super_player, "field 'viewSuperPlayer'", ZPlayer.class);
        target.freeRecycle = Utils.findRequiredViewAsType(source, R.id.free_recycle, "field 'freeRecycle'", RecyclerView.class);
        target.freeRelative = Utils.findRequiredViewAsType(source, R.id.free_relative, "field 'freeRelative'", RelativeLayout.class);
        // The consult view has no field on the target; only its click is bound, and the view is
        // kept here for unbind.
        view = Utils.findRequiredView(source, R.id.activity_free_audition_zx, "method 'onClick'");
        viewConsult = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYFreeAuditionsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are, so a second unbind fails at the check above instead of
        // touching views that are already null.
        this.target = null;

        target.freeBackImage = null;
        target.freeLayout = null;
        target.viewSuperPlayer = null;
        target.freeRecycle = null;
        target.freeRelative = null;

        // Removing the listeners stops these views from holding a reference back to the activity.
        viewFreeBackImage.setOnClickListener(null);
        viewFreeBackImage = null;
        viewConsult.setOnClickListener(null);
        viewConsult = null;
    }
}
