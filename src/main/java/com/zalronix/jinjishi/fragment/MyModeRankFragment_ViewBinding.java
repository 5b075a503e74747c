/*
 * Assigns MyModeRankFragment's rvMyRank from the given root view and clears it on unbind; the
 * lookup throws if the id is missing.
 */
package com.zalronix.jinjishi.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.jinjishi.R;

public class MyModeRankFragment_ViewBinding implements Unbinder {
  private MyModeRankFragment target;

  @UiThread
  public MyModeRankFragment_ViewBinding(MyModeRankFragment target, View source) {
    this.target = target;

    target.rvMyRank = Utils.findRequiredViewAsType(source, R.id.rvMyRank, "field 'rvMyRank'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyModeRankFragment target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyRank = null;
  }
}
