/*
 * Connects ZYErrorSubjectActivity's annotated fields to the views in its layout and routes five
 * views' clicks to target.onClick. The constructor looks up each view by id under the source root
 * and casts it to the field's type. It keeps the five clickable views in its own fields so that
 * unbind can detach their listeners after nulling every target field. unbind can run only once.
 */
package com.zalronix.jinjishi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class ZYErrorSubjectActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private ZYErrorSubjectActivity target;

  private View viewSelectAll;

  private View viewTopTitleRightDelete;

  private View viewBtnDelete;

  private View viewHistoricalTestBack;

  private View viewErrorTestLayout;

  @UiThread
  public ZYErrorSubjectActivity_ViewBinding(ZYErrorSubjectActivity target) {
    // With no explicit root, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYErrorSubjectActivity_ViewBinding(final ZYErrorSubjectActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups fail with an exception naming the field if the id is absent
    // or the view has the wrong type.
    target.activityErrorSubjectTv = Utils.findRequiredViewAsType(source, R.id.activity_error_subject_tv, "field 'activityErrorSubjectTv'", TextView.class);
    target.activityErrorSubjectRv = Utils.findRequiredViewAsType(source, R.id.activity_error_subject_rv, "field 'activityErrorSubjectRv'", RecyclerView.class);
    // The view is looked up once and then cast, so the same instance becomes both the field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.select_all, "field 'mSelectAll' and method 'onClick'");
    target.mSelectAll = Utils.castView(view, R.id.select_all, "field 'mSelectAll'", TextView.class);
    viewSelectAll = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // reset has run, then passes the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mBtnDelete is bound to R.id.delete with no listener; delete clicks arrive through the
    // btn_delete container instead.
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mBtnDelete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_title_right_delete, "field 'top_title_right_delete' and method 'onClick'");
    target.top_title_right_delete = Utils.castView(view, R.id.top_title_right_delete, "field 'top_title_right_delete'", TextView.class);
    viewTopTitleRightDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onClick'");
    target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'", RelativeLayout.class);
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlBottomDialog = Utils.findRequiredViewAsType(source, R.id.activity_error_subject_ll, "field 'mLlBottomDialog'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_historical_test_back, "field 'activityHistoricalTestBack' and method 'onClick'");
    target.activityHistoricalTestBack = Utils.castView(view, R.id.activity_historical_test_back, "field 'activityHistoricalTestBack'", ImageView.class);
    viewHistoricalTestBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_error_test_layout, "field 'activityErrorTestLayout' and method 'onClick'");
    target.activityErrorTestLayout = Utils.castView(view, R.id.activity_error_test_layout, "field 'activityErrorTestLayout'", LinearLayout.class);
    viewErrorTestLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.collection_tab_layout, "field 'tabLayout'", TabLayout.class);
    // gray_layout is kept as a plain View, so no cast is applied.
    target.gray_layout = Utils.findRequiredView(source, R.id.gray_layout, "field 'gray_layout'");
    target.error_tab_layout_ll = Utils.findRequiredViewAsType(source, R.id.error_tab_layout_ll, "field 'error_tab_layout_ll'", LinearLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYErrorSubjectActivity target = this.target;
    // A second unbind call throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it no longer references the destroyed layout.
    target.activityErrorSubjectTv = null;
    target.activityErrorSubjectRv = null;
    target.mSelectAll = null;
    target.mBtnDelete = null;
    target.top_title_right_delete = null;
    target.mTvSelectNum = null;
    target.btn_delete = null;
    target.mLlBottomDialog = null;
    target.mRefreshLayout = null;
    target.activityHistoricalTestBack = null;
    target.activityErrorTestLayout = null;
    target.tabLayout = null;
    target.gray_layout = null;
    target.error_tab_layout_ll = null;
    target.multipleStatusView = null;

    // Each stored click view drops its listener, which referenced the target, before the reference
    // to it is cleared.
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewTopTitleRightDelete.setOnClickListener(null);
    viewTopTitleRightDelete = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
    viewHistoricalTestBack.setOnClickListener(null);
    viewHistoricalTestBack = null;
    viewErrorTestLayout.setOnClickListener(null);
    viewErrorTestLayout = null;
  }
}
