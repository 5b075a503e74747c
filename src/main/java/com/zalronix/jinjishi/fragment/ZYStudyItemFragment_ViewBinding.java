/*
 * Binds the study item fragment's banner, text views, card, list, scroll and refresh views into
 * its fields by layout id, and attaches click listeners to ten views. The constructor looks up
 * each view in the given root view and stores it on the target; each clickable view is also kept
 * in a private field of this class. Every listener forwards to the fragment's single onClick.
 * unbind reverses this by nulling the target's fields, detaching each kept listener and dropping
 * this class's own references, and it can run only once.
 */
package com.zalronix.jinjishi.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.customview.NestedExpandaleListView;

/**
 * The fragment's view fields must be reachable from this package, because this class writes them
 * directly.
 */
public class ZYStudyItemFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value marks the bindings as already cleared.
   */
  private ZYStudyItemFragment target;

  /**
   * Each of these ten fields keeps one clickable view so unbind can remove its listener later.
   * Some of those views also have a target field, while others exist only here.
   */
  private View viewWeiwancheng;

  private View viewQuestionsCradView;

  private View viewYearTopic;

  private View viewDryCompetition;

  private View viewIntelligentTest;

  private View viewStudyReport;

  private View viewMyError;

  private View viewMyCollection;

  private View viewMyHistory;

  private View viewBannerClear;

  /**
   * Must run on the UI thread, with source as the root that contains every id below. A missing id
   * or a view of the wrong type makes the Utils lookup fail with an exception that quotes the
   * description string.
   */
  @UiThread
  public ZYStudyItemFragment_ViewBinding(final ZYStudyItemFragment target, View source) {
    this.target = target;

    View view;
    // The id questions_bander is used exactly as declared in the resources.
    target.questionsBanner = Utils.findRequiredViewAsType(source, R.id.questions_bander, "field 'questionsBanner'", Banner.class);
    // The view is looked up once and then cast separately, because the same instance is both a
    // field on the target and a click source.
    view = Utils.findRequiredView(source, R.id.weiwancheng, "field 'weiwancheng' and method 'onClick'");
    target.weiwancheng = Utils.castView(view, R.id.weiwancheng, "field 'weiwancheng'", TextView.class);
    viewWeiwancheng = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its pending reset runs on
    // the main thread, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same target.onClick(v), so the fragment must tell the sources
        // apart by the id of v.
        target.onClick(v);
      }
    });
    target.weiwanchengGO = Utils.findRequiredViewAsType(source, R.id.weiwancheng_Go, "field 'weiwanchengGO'", TextView.class);
    view = Utils.findRequiredView(source, R.id.questions_cradView, "field 'questionsCradView' and method 'onClick'");
    target.questionsCradView = Utils.castView(view, R.id.questions_cradView, "field 'questionsCradView'", CardView.class);
    viewQuestionsCradView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.weiwanchengMessage = Utils.findRequiredViewAsType(source, R.id.weiwancheng_message, "field 'weiwanchengMessage'", TextView.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rlBanner, "field 'rlBanner'", RelativeLayout.class);
    target.fragmentQuestionsExpandaleListview = Utils.findRequiredViewAsType(source, R.id.fragment_questions_expandaleListview, "field 'fragmentQuestionsExpandaleListview'", NestedExpandaleListView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_consultation_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRvChapter = Utils.findRequiredViewAsType(source, R.id.rvChapter, "field 'mRvChapter'", RecyclerView.class);
    target.tvTrue = Utils.findRequiredViewAsType(source, R.id.tvTrue, "field 'tvTrue'", TextView.class);
    target.tvTitleCount = Utils.findRequiredViewAsType(source, R.id.tvTitleCount, "field 'tvTitleCount'", TextView.class);
    target.tvStudyDay = Utils.findRequiredViewAsType(source, R.id.tvStudyDay, "field 'tvStudyDay'", TextView.class);
    // From here on the views are bound only for clicks and have no field on the target. The
    // reference kept in this class is therefore the only handle unbind can use to detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.year_topic, "method 'onClick'");
    viewYearTopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_questions_dry_competition, "method 'onClick'");
    viewDryCompetition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Intelligent_test, "method 'onClick'");
    viewIntelligentTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Study_Report, "method 'onClick'");
    viewStudyReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_Error, "method 'onClick'");
    viewMyError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collection, "method 'onClick'");
    viewMyCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_history, "method 'onClick'");
    viewMyHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBannerClear, "method 'onClick'");
    viewBannerClear = view;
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
    ZYStudyItemFragment target = this.target;
    // Reading target and then nulling the field first makes a second call fail here rather than
    // touch views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the view hierarchy be released while the fragment object
    // itself lives on.
    target.questionsBanner = null;
    target.weiwancheng = null;
    target.weiwanchengGO = null;
    target.questionsCradView = null;
    target.weiwanchengMessage = null;
    target.rlBanner = null;
    target.fragmentQuestionsExpandaleListview = null;
    target.nestedScrollView = null;
    target.smartRefreshLayout = null;
    target.mRvChapter = null;
    target.tvTrue = null;
    target.tvTitleCount = null;
    target.tvStudyDay = null;

    // Listeners are cleared through this class's own references, since views such as year_topic
    // were never stored on the target.
    viewWeiwancheng.setOnClickListener(null);
    viewWeiwancheng = null;
    viewQuestionsCradView.setOnClickListener(null);
    viewQuestionsCradView = null;
    viewYearTopic.setOnClickListener(null);
    viewYearTopic = null;
    viewDryCompetition.setOnClickListener(null);
    viewDryCompetition = null;
    viewIntelligentTest.setOnClickListener(null);
    viewIntelligentTest = null;
    viewStudyReport.setOnClickListener(null);
    viewStudyReport = null;
    viewMyError.setOnClickListener(null);
    viewMyError = null;
    viewMyCollection.setOnClickListener(null);
    viewMyCollection = null;
    viewMyHistory.setOnClickListener(null);
    viewMyHistory = null;
    viewBannerClear.setOnClickListener(null);
    viewBannerClear = null;
  }
}
