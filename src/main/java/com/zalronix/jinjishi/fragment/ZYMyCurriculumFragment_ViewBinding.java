/*
 * Looks up the tab layout and pager by id for ZYMyCurriculumFragment and throws if either is
 * missing. unbind clears both fields and throws if called a second time.
 */
package com.zalronix.jinjishi.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.utils.ViewPagerUtils;

public class ZYMyCurriculumFragment_ViewBinding implements Unbinder {
    private ZYMyCurriculumFragment target;

    @UiThread
    public ZYMyCurriculumFragment_ViewBinding(ZYMyCurriculumFragment target, View source) {
        this.target = target;

        // The class argument casts the found view, so the layout must use TabLayout and
        // ViewPagerUtils at these ids.
        target.curriculumTablayout = Utils.findRequiredViewAsType(source, R.id.curriculum_tablayout, "field 'curriculumTablayout'", TabLayout.class);
        target.curriculumViewpage = Utils.findRequiredViewAsType(source, R.id.curriculum_viewpage, "field 'curriculumViewpage'", ViewPagerUtils.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ZYMyCurriculumFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.curriculumTablayout = null;
        target.curriculumViewpage = null;
    }
}
