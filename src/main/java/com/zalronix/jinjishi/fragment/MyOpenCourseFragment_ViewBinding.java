/*
 * Connects MyOpenCourseFragment's three view fields to the views with matching ids under the given
 * root view, and clears them again on unbind. findRequiredViewAsType throws, naming the field, if
 * a view is missing or has the wrong type.
 */
package com.zalronix.jinjishi.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.customview.MultipleStatusView;

public class MyOpenCourseFragment_ViewBinding implements Unbinder {
  private MyOpenCourseFragment target;

  @UiThread
  public MyOpenCourseFragment_ViewBinding(MyOpenCourseFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvClass, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOpenCourseFragment target = this.target;
    // unbind may run only once. The first call drops target, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.multipleStatusView = null;
  }
}
