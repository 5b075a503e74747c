/*
 * Binds ZYTeacherFragment's image-list RecyclerView from the root view by id, and unbind nulls it
 * again. A second unbind throws IllegalStateException because the target is already cleared.
 */
package com.zalronix.jinjishi.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.jinjishi.R;

public class ZYTeacherFragment_ViewBinding implements Unbinder {
  private ZYTeacherFragment target;

  /**
   * source must contain rvCourseImgList as a RecyclerView, or the Utils lookup fails with an
   * exception that quotes the description string.
   */
  @UiThread
  public ZYTeacherFragment_ViewBinding(ZYTeacherFragment target, View source) {
    this.target = target;

    target.rvCourseImgList = Utils.findRequiredViewAsType(source, R.id.rvCourseImgList, "field 'rvCourseImgList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYTeacherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseImgList = null;
  }
}
