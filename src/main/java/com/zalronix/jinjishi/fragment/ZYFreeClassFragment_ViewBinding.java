/*
 * Binds ZYFreeClassFragment's list, status view and refresh layout from its root view, and clears
 * those fields when unbound.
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

public class ZYFreeClassFragment_ViewBinding implements Unbinder {
  private ZYFreeClassFragment target;

  @UiThread
  public ZYFreeClassFragment_ViewBinding(ZYFreeClassFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws when the id is missing or the view has another type,
    // naming the field in the message.
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rvClass, "field 'rvClass'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYFreeClassFragment target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClass = null;
    target.multipleStatusView = null;
    target.smartRefreshLayout = null;
  }
}
