/*
 * Binds ZYIntroductionFragment's image list from its root view and clears it when unbound.
 */
package com.zalronix.jinjishi.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.jinjishi.R;

public class ZYIntroductionFragment_ViewBinding implements Unbinder {
  private ZYIntroductionFragment target;

  @UiThread
  public ZYIntroductionFragment_ViewBinding(ZYIntroductionFragment target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not a RecyclerView.
    target.rvCourseImgList = Utils.findRequiredViewAsType(source, R.id.rvCourseImgList, "field 'rvCourseImgList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYIntroductionFragment target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseImgList = null;
  }
}
