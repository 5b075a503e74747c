/*
 * Fills YouHuiQuanFragment's status view and RecyclerView fields from the views with matching ids
 * under the given root. It throws, naming the field, if one is missing or has the wrong type.
 * unbind clears both fields.
 */
package com.zalronix.jinjishi.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.customview.MultipleStatusView;

public class YouHuiQuanFragment_ViewBinding implements Unbinder {
  private YouHuiQuanFragment target;

  @UiThread
  public YouHuiQuanFragment_ViewBinding(YouHuiQuanFragment target, View source) {
    this.target = target;

    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvYouHui, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouHuiQuanFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleStatusView = null;
    target.recyclerView = null;
  }
}
