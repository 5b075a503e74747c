/*
 * Binds ZYSubjectFragment's RecyclerView and SmartRefreshLayout from the root view by layout id.
 * unbind nulls both fields, and a second unbind throws IllegalStateException.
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

public class ZYSubjectFragment_ViewBinding implements Unbinder {
  private ZYSubjectFragment target;

  /**
   * Both ids must exist in source with the given types, or the Utils lookup fails with an
   * exception that quotes the description string.
   */
  @UiThread
  public ZYSubjectFragment_ViewBinding(ZYSubjectFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.subject_list_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYSubjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
  }
}
