/*
 * Connects ZYCourseDetailsActivity's annotated fields and click handler to its layout. The
 * constructor finds each required view in the source view, casts it and stores it in the
 * activity's fields, and points the clicks of three views at target.onClick. unbind undoes both
 * steps and may be called only once.
 */
package com.zalronix.jinjishi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.flycotablayout.utils.SlidingTabLayout;

public class ZYCourseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings are already cleared.
   */
  private ZYCourseDetailsActivity target;

  /**
   * Kept so unbind can detach this view's listener even though the activity may hold no field for
   * it.
   */
  private View viewLnztJtImage;

  private View viewPurchase;

  private View viewTvKF;

  @UiThread
  public ZYCourseDetailsActivity_ViewBinding(ZYCourseDetailsActivity target) {
    // With no explicit source, views are looked up from the window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYCourseDetailsActivity_ViewBinding(final ZYCourseDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the source. The quoted text names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.lnzt_jt_image, "field 'lnztJtImage' and method 'onClick'");
    target.lnztJtImage = Utils.castView(view, R.id.lnzt_jt_image, "field 'lnztJtImage'", ImageView.class);
    viewLnztJtImage = view;
    // The debouncing listener drops clicks that come in quick succession before forwarding to
    // onClick. The back image, purchase button and tvKF all share the same handler, which switches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.questionsTitle = Utils.findRequiredViewAsType(source, R.id.questions_title, "field 'questionsTitle'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.Price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.purchase, "field 'purchase' and method 'onClick'");
    target.purchase = Utils.castView(view, R.id.purchase, "field 'purchase'", TextView.class);
    viewPurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.yearTopicTablayout = Utils.findRequiredViewAsType(source, R.id.year_topic_tablayout, "field 'yearTopicTablayout'", SlidingTabLayout.class);
    target.yearTopicViewpager = Utils.findRequiredViewAsType(source, R.id.year_topic_viewpager, "field 'yearTopicViewpager'", ViewPager.class);
    target.kechengImage = Utils.findRequiredViewAsType(source, R.id.kecheng_image, "field 'kechengImage'", ImageView.class);
    target.kechengBg = Utils.findRequiredViewAsType(source, R.id.kecheng_bg, "field 'kechengBg'", ImageView.class);
    target.tvApplyPeople = Utils.findRequiredViewAsType(source, R.id.tvApplyPeople, "field 'tvApplyPeople'", TextView.class);
    // tvKF has no field in the activity; only its click is routed, so only the listener reference
    // is kept.
    view = Utils.findRequiredView(source, R.id.tvKF, "method 'onClick'");
    viewTvKF = view;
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
    ZYCourseDetailsActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnztJtImage = null;
    target.questionsTitle = null;
    target.bottomLayout = null;
    target.tvPrice = null;
    target.purchase = null;
    target.yearTopicTablayout = null;
    target.yearTopicViewpager = null;
    target.kechengImage = null;
    target.kechengBg = null;
    target.tvApplyPeople = null;

    // Detaches the listeners so the views no longer hold references that call back into the
    // activity.
    viewLnztJtImage.setOnClickListener(null);
    viewLnztJtImage = null;
    viewPurchase.setOnClickListener(null);
    viewPurchase = null;
    viewTvKF.setOnClickListener(null);
    viewTvKF = null;
  }
}
