/*
 * Butter Knife view binding for CourseItemFragment. The constructor looks up four views by id in
 * the inflated layout and writes them into the fragment's fields; unbind sets those fields back to
 * null.
 */
package com.zalronix.jinjishi.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.customview.MultipleStatusView;

public class CourseItemFragment_ViewBinding implements Unbinder {
  private CourseItemFragment target;

  @UiThread
  public CourseItemFragment_ViewBinding(CourseItemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or the view is not of the given type; the
    // quoted field name appears in that error.
    target.noClassLinear = Utils.findRequiredViewAsType(source, R.id.no_class_linear, "field 'noClassLinear'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rvCourse, "field 'rvCourse'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseItemFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noClassLinear = null;
    target.mRefreshLayout = null;
    target.rvCourse = null;
    target.multipleStatusView = null;
  }
}
