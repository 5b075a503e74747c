/*
 * Butter Knife view binding for ModeAlreadyJoinFragment. The constructor writes the status view
 * and the rvModeTest list into the fragment's fields, and unbind sets them to null again.
 */
package com.zalronix.jinjishi.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.customview.MultipleStatusView;

public class ModeAlreadyJoinFragment_ViewBinding implements Unbinder {
    private ModeAlreadyJoinFragment target;

    @UiThread
    public ModeAlreadyJoinFragment_ViewBinding(ModeAlreadyJoinFragment target, View source) {
        this.target = target;

        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        // The field name recyclerView differs from the id rvModeTest; the quoted string names the
        // field in the error raised when the view is missing.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvModeTest, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModeAlreadyJoinFragment target = this.target;
        // Because target is cleared first, a repeat unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multipleStatusView = null;
        target.recyclerView = null;
    }
}
