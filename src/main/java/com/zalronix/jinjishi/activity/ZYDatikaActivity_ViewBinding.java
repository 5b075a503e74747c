/*
 * Wires ZYDatikaActivity's views to its fields and its click handler. The constructor looks up the
 * title text, the recycler list and the commit button in the source view and stores them on the
 * activity. It gives the commit and title-back views debounced listeners that both forward to the
 * activity's onClick. Those two views are also kept here so unbind can detach their listeners.
 * unbind works only once, and a second call throws.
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

import com.zalronix.jinjishi.R;

public class ZYDatikaActivity_ViewBinding implements Unbinder {
  private ZYDatikaActivity target;

  private View viewCommit;

  private View viewTitleBack;

  @UiThread
  public ZYDatikaActivity_ViewBinding(ZYDatikaActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYDatikaActivity_ViewBinding(final ZYDatikaActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'mTitleView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.datika_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.datika_commit_answer_btn, "field 'mCommitView' and method 'onClick'");
    target.mCommitView = Utils.castView(view, R.id.datika_commit_answer_btn, "field 'mCommitView'", TextView.class);
    // Kept so unbind can remove the listener; the activity's own field is cleared separately.
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYDatikaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRecyclerView = null;
    target.mCommitView = null;

    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
