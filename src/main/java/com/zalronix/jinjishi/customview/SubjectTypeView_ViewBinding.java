/*
 * Binds the three title TextViews of a SubjectTypeView by id, looking them up in a source view
 * that by default is the target itself. unbind nulls those fields and clears the target, and
 * calling it a second time throws IllegalStateException.
 */
package com.zalronix.jinjishi.customview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.jinjishi.R;

public class SubjectTypeView_ViewBinding implements Unbinder {
    private SubjectTypeView target;

    @UiThread
    public SubjectTypeView_ViewBinding(SubjectTypeView target) {
        this(target, target);
    }

    @UiThread
    public SubjectTypeView_ViewBinding(SubjectTypeView target, View source) {
        this.target = target;

        target.tvCurrentAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tvCurrentAnswerTitle, "field 'tvCurrentAnswerTitle'", TextView.class);
        target.tvMyAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tvMyAnswerTitle, "field 'tvMyAnswerTitle'", TextView.class);
        target.tvNanDuTitle = Utils.findRequiredViewAsType(source, R.id.tvNanDuTitle, "field 'tvNanDuTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectTypeView target = this.target;
        // A cleared target marks a completed unbind, so repeat calls fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCurrentAnswerTitle = null;
        target.tvMyAnswerTitle = null;
        target.tvNanDuTitle = null;
    }
}
