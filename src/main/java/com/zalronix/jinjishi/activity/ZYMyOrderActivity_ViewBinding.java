/*
 * Connects ZYMyOrderActivity to its layout. The constructor fills flPager and sends the back
 * view's clicks to onClick, and unbind undoes both, so unbind must follow a completed constructor.
 */
package com.zalronix.jinjishi.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.utils.ViewPagerUtils;

public class ZYMyOrderActivity_ViewBinding implements Unbinder {
  private ZYMyOrderActivity target;

  private View backView;

  @UiThread
  public ZYMyOrderActivity_ViewBinding(ZYMyOrderActivity target) {
    // When no root is given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYMyOrderActivity_ViewBinding(final ZYMyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.flPager = Utils.findRequiredViewAsType(source, R.id.flPager, "field 'flPager'", ViewPagerUtils.class);
    view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
    backView = view;
    // The back view is kept in a field so unbind can remove this listener, which holds a reference
    // to the activity.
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
    ZYMyOrderActivity target = this.target;
    // Calling unbind a second time finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
