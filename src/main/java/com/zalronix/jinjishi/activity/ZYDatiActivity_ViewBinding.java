/*
 * Connects ZYDatiActivity's fields and click handler to its layout. It looks up fourteen required
 * views by id, casts them and assigns them to the activity's fields. Six views, including the
 * timer, answer-card, menu, back, share and collection views, send their clicks to the activity's
 * single onClick. unbind clears the fields and listeners and throws if called again.
 */
package com.zalronix.jinjishi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.customview.TimeView;

public class ZYDatiActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ZYDatiActivity target;

  /**
   * These six references keep the clickable views reachable so unbind can remove their listeners.
   */
  private View viewTime;

  private View viewDatiKa;

  private View viewMenu;

  private View viewBack;

  private View viewShare;

  private View viewCollection;

  @UiThread
  public ZYDatiActivity_ViewBinding(ZYDatiActivity target) {
    // Looks the views up from the window's decor view, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYDatiActivity_ViewBinding(final ZYDatiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // field name appears in that error.
    target.mDatiViewPager = Utils.findRequiredViewAsType(source, R.id.dati_viewpage, "field 'mDatiViewPager'", ViewPager.class);
    target.mDatiProgressBar = Utils.findRequiredViewAsType(source, R.id.dati_seekbar, "field 'mDatiProgressBar'", ProgressBar.class);
    target.mProgressTextView = Utils.findRequiredViewAsType(source, R.id.dati_progress_textview, "field 'mProgressTextView'", TextView.class);
    // The timer view is both a field and a click target, so it is found first, cast, stored, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.dati_time_textview, "field 'mTimeView' and method 'onClick'");
    target.mTimeView = Utils.castView(view, R.id.dati_time_textview, "field 'mTimeView'", TimeView.class);
    viewTime = view;
    // Each listener forwards to the same onClick, which must tell the six views apart by id. The
    // debouncing base class ignores clicks that follow one another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.dati_layout, "field 'rlAll'", RelativeLayout.class);
    target.mGuideLayout = Utils.findRequiredViewAsType(source, R.id.guide_layout, "field 'mGuideLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dati_datika_view, "field 'mDatiKaView' and method 'onClick'");
    target.mDatiKaView = Utils.castView(view, R.id.dati_datika_view, "field 'mDatiKaView'", LinearLayout.class);
    viewDatiKa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field ivPop is bound to the view whose id is ivMenu, and ivBack is bound below to
    // top_title_back, so field names and ids differ here.
    view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivPop' and method 'onClick'");
    target.ivPop = Utils.castView(view, R.id.ivMenu, "field 'ivPop'", ImageView.class);
    viewMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_title_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.top_title_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ivShare and tvShare are plain fields with no listener; share clicks are taken by the
    // separate dati_share_view container bound below.
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.ivCard, "field 'ivCard'", ImageView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tvCard, "field 'tvCard'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rlBar, "field 'rlBar'", RelativeLayout.class);
    // The share and collection containers are bound only for clicks and are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.dati_share_view, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dati_collction_view, "method 'onClick'");
    viewCollection = view;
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
    ZYDatiActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field that the constructor set, so the activity keeps no references to the
    // detached layout.
    target.mDatiViewPager = null;
    target.mDatiProgressBar = null;
    target.mProgressTextView = null;
    target.mTimeView = null;
    target.rlAll = null;
    target.mGuideLayout = null;
    target.mDatiKaView = null;
    target.ivPop = null;
    target.ivBack = null;
    target.ivCard = null;
    target.tvCard = null;
    target.ivShare = null;
    target.tvShare = null;
    target.rlBar = null;

    // Removes each of the six listeners before dropping the view references.
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewDatiKa.setOnClickListener(null);
    viewDatiKa = null;
    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewCollection.setOnClickListener(null);
    viewCollection = null;
  }
}
