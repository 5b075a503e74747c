/*
 * Binds the six view fields of ZYTestCollectionActivity from a root view, and sends clicks on the
 * back and title-layout views to the activity's onClick. Those two views have no field on the
 * activity, so backView and layoutView are kept here for unbind to remove their listeners. unbind
 * nulls the fields and detaches the listeners; a second call throws.
 */
package com.zalronix.jinjishi.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.customview.MultipleStatusView;

public class ZYTestCollectionActivity_ViewBinding implements Unbinder {
  private ZYTestCollectionActivity target;

  private View backView;

  private View layoutView;

  @UiThread
  public ZYTestCollectionActivity_ViewBinding(ZYTestCollectionActivity target) {
    // Searches from the window's decor view; a required id that is missing makes construction
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYTestCollectionActivity_ViewBinding(final ZYTestCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.activityCollectionTestTv = Utils.findRequiredViewAsType(source, R.id.activity_collection_test_tv, "field 'activityCollectionTestTv'", TextView.class);
    target.activityCollectionTestRv = Utils.findRequiredViewAsType(source, R.id.activity_collection_test_rv, "field 'activityCollectionTestRv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // gray_layout is bound as a plain View, so no type cast is checked for it.
    target.gray_layout = Utils.findRequiredView(source, R.id.gray_layout, "field 'gray_layout'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.collection_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.activity_collection_test_back, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap on back finishes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_collection_test_layout, "method 'onClick'");
    layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYTestCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing steps, so a repeated call hits the check above and throws.
    this.target = null;

    target.activityCollectionTestTv = null;
    target.activityCollectionTestRv = null;
    target.smartRefreshLayout = null;
    target.gray_layout = null;
    target.tabLayout = null;
    target.multipleStatusView = null;

    // The only references to these two views are held here, so unbind must detach their listeners
    // through them.
    backView.setOnClickListener(null);
    backView = null;
    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}
