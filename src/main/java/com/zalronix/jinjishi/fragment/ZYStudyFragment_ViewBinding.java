/*
 * Butter Knife binding for ZYStudyFragment: the constructor finds each required view by id, casts
 * it and stores it in the fragment. For the two icons it also attaches a debouncing click listener
 * that forwards to target.onClick. The icon views are kept in fields here, so unbind can detach
 * those listeners after nulling the fragment's fields. A missing id or a wrong view type throws
 * during construction, and a second unbind throws IllegalStateException.
 */
package com.zalronix.jinjishi.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.customview.MultipleStatusView;
import com.zalronix.jinjishi.flycotablayout.utils.SlidingTabLayout;

public class ZYStudyFragment_ViewBinding implements Unbinder {
    private ZYStudyFragment target;

    /**
     * This is held separately from target.ivKeFu, so unbind can still reach the view to remove its
     * listener after that field is nulled.
     */
    private View ivKeFuView;

    private View ivClassSelectView;

    @UiThread
    public ZYStudyFragment_ViewBinding(final ZYStudyFragment target, View source) {
        this.target = target;

        View view;
        target.vpMs = Utils.findRequiredViewAsType(source, R.id.vpMs, "field 'vpMs'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusViewStudy, "field 'multipleStatusView'", MultipleStatusView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
        // The view is found and cast in two steps because the same view serves both as the field
        // and as the click source. The description string names both the field and the method for
        // the error message.
        view = Utils.findRequiredView(source, R.id.ivClassSelect, "field 'ivClassSelect' and method 'onClick'");
        target.ivClassSelect = Utils.castView(view, R.id.ivClassSelect, "field 'ivClassSelect'", ImageView.class);
        ivClassSelectView = view;
        // Butter Knife's DebouncingOnClickListener ignores rapid repeat clicks, so one tap opens a
        // screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivKeFu, "field 'ivKeFu' and method 'onClick'");
        target.ivKeFu = Utils.castView(view, R.id.ivKeFu, "field 'ivKeFu'", ImageView.class);
        ivKeFuView = view;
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
        ZYStudyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpMs = null;
        target.tabLayout = null;
        target.multipleStatusView = null;
        target.rlTop = null;
        target.ivClassSelect = null;
        target.ivKeFu = null;

        // Removing the listeners drops the anonymous classes' reference to the fragment along with
        // the views.
        ivClassSelectView.setOnClickListener(null);
        ivClassSelectView = null;
        ivKeFuView.setOnClickListener(null);
        ivKeFuView = null;
    }
}
