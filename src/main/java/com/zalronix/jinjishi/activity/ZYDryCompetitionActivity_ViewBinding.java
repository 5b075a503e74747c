/*
 * Binds ZYDryCompetitionActivity's views. The constructor looks up each required view in the
 * source and stores the text, list, refresh and status views on the activity's fields. It gives
 * five clickable views debounced listeners that all forward to onViewClicked, which tells them
 * apart by view id. The clickable views are also held here so unbind can remove their listeners
 * after clearing the activity's fields. unbind works once; a second call throws because the target
 * has already been set to null.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.customview.MultipleStatusView;

public class ZYDryCompetitionActivity_ViewBinding implements Unbinder {
  private ZYDryCompetitionActivity target;

  private View viewOpenNew;

  private View viewBeforeMode;

  private View viewTitleBack;

  private View viewKf;

  private View viewModeRank;

  @UiThread
  public ZYDryCompetitionActivity_ViewBinding(ZYDryCompetitionActivity target) {
    // Looks views up from the window's decor view, so the activity's layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYDryCompetitionActivity_ViewBinding(final ZYDryCompetitionActivity target, View source) {
    this.target = target;

    View view;
    target.activityDryTitleContent = Utils.findRequiredViewAsType(source, R.id.activity_dry_title_content, "field 'activityDryTitleContent'", TextView.class);
    target.activityDryRecyclerview = Utils.findRequiredViewAsType(source, R.id.activity_dry_recyclerview, "field 'activityDryRecyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", TextView.class);
    // tvOpenNew and tvBeforeMode are both a field and a click target, so each is looked up once
    // and then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.tvOpenNew, "field 'textOpenNew' and method 'onViewClicked'");
    target.textOpenNew = Utils.castView(view, R.id.tvOpenNew, "field 'textOpenNew'", TextView.class);
    viewOpenNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBeforeMode, "field 'tvBeforeMode' and method 'onViewClicked'");
    target.tvBeforeMode = Utils.castView(view, R.id.tvBeforeMode, "field 'tvBeforeMode'", TextView.class);
    viewBeforeMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    // The back, support and ranking views have no field on the activity. They are held only in
    // this binding so their listeners can be detached later.
    view = Utils.findRequiredView(source, R.id.activity_dry_title_back, "method 'onViewClicked'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvKf, "method 'onViewClicked'");
    viewKf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvModeRank, "method 'onViewClicked'");
    viewModeRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target and sets it to null first, so a repeat call hits the exception before touching
    // any views.
    ZYDryCompetitionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityDryTitleContent = null;
    target.activityDryRecyclerview = null;
    target.smartRefreshLayout = null;
    target.tvExplain = null;
    target.textOpenNew = null;
    target.tvBeforeMode = null;
    target.multipleStatusView = null;

    // The listeners are removed because each one holds the activity through the captured target.
    // If they stayed, the views would keep the activity reachable.
    viewOpenNew.setOnClickListener(null);
    viewOpenNew = null;
    viewBeforeMode.setOnClickListener(null);
    viewBeforeMode = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewKf.setOnClickListener(null);
    viewKf = null;
    viewModeRank.setOnClickListener(null);
    viewModeRank = null;
  }
}
