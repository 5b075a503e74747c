/*
 * Binds ZYLiveFragment's views from its root view and routes clicks on the play icon and the
 * Course label to its onClick method. The clicked views are kept so unbind can remove their
 * listeners.
 */
package com.zalronix.jinjishi.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.customview.MultipleStatusView;

public class ZYLiveFragment_ViewBinding implements Unbinder {
  private ZYLiveFragment target;

  /**
   * Kept only so unbind can detach the listener set on this view.
   */
  private View liveTioimageClickView;

  private View courseClickView;

  @UiThread
  public ZYLiveFragment_ViewBinding(final ZYLiveFragment target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first, because the same view is both cast into the field and given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.live_tioimage, "field 'liveTioimage' and method 'onClick'");
    target.liveTioimage = Utils.castView(view, R.id.live_tioimage, "field 'liveTioimage'", ImageView.class);
    liveTioimageClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // finished being handled; both bound views pass the clicked view to target.onClick, which
    // chooses the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Required lookups throw when the id is missing or the view has the wrong type.
    target.liveListview = Utils.findRequiredViewAsType(source, R.id.live_listview, "field 'liveListview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.Course, "field 'Course' and method 'onClick'");
    target.Course = Utils.castView(view, R.id.Course, "field 'Course'", TextView.class);
    courseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.liveCourse = Utils.findRequiredViewAsType(source, R.id.live_Course, "field 'liveCourse'", LinearLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so a second unbind fails the check above.
    this.target = null;

    target.liveTioimage = null;
    target.liveListview = null;
    target.Course = null;
    target.liveCourse = null;
    target.multipleStatusView = null;
    target.smartRefreshLayout = null;

    // Removing the listeners stops the views from still calling into the fragment once the
    // bindings are cleared.
    liveTioimageClickView.setOnClickListener(null);
    liveTioimageClickView = null;
    courseClickView.setOnClickListener(null);
    courseClickView = null;
  }
}
