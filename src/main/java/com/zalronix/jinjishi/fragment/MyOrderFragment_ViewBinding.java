/*
 * Finds MyOrderFragment's RecyclerView, refresh layout and status view by id under the given root
 * and stores them in the fragment's fields. unbind sets those fields back to null. A missing or
 * wrongly typed view makes findRequiredViewAsType throw, naming the field.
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

public class MyOrderFragment_ViewBinding implements Unbinder {
  private MyOrderFragment target;

  @UiThread
  public MyOrderFragment_ViewBinding(MyOrderFragment target, View source) {
    this.target = target;

    target.activityMyOrderRv = Utils.findRequiredViewAsType(source, R.id.activity_my_order_rv, "field 'activityMyOrderRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the null check above and throws, so the
    // fields are never cleared twice.
    this.target = null;

    target.activityMyOrderRv = null;
    target.mRefreshLayout = null;
    target.multipleStatusView = null;
  }
}
