/*
 * Looks up six views from a layout root, assigns them to fields of the target activity, and routes
 * clicks on three of them to the activity's onViewClicked. That method gets the clicked view, so
 * it can tell the three apart. The two-argument constructor does every lookup and keeps the three
 * clickable views here, so unbind can later clear the activity's fields and detach their
 * listeners. unbind may run only once per binding.
 */
package com.zalronix.jinjishi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jinjishi.R;

public class ZYCancelAccountVerifycationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind; a null here is what makes a second unbind throw.
   */
  private ZYCancelAccountVerifycationActivity target;
  
  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the next two
   * fields.
   */
  private View getSmsView;
  
  private View confireView;
  
  private View topTitleBackView;
  
  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  @UiThread
  public ZYCancelAccountVerifycationActivity_ViewBinding(ZYCancelAccountVerifycationActivity target) {
    this(target, target.getWindow().getDecorView());
  }
  
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so its fields can still be
    // cleared through the local.
    ZYCancelAccountVerifycationActivity activity = this.target;
    if (activity != null) {
      this.target = null;
      activity.topTitleContentTv = null;
      activity.topTitleBack = null;
      activity.tvPhone = null;
      activity.edSms = null;
      activity.tvGetSms = null;
      activity.tvConfire = null;
      // The listeners capture target, so they are detached too; otherwise a view that outlives
      // unbind would still call into the activity.
      this.topTitleBackView.setOnClickListener(null);
      this.topTitleBackView = null;
      this.getSmsView.setOnClickListener(null);
      this.getSmsView = null;
      this.confireView.setOnClickListener(null);
      this.confireView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
  
  @UiThread
  public ZYCancelAccountVerifycationActivity_ViewBinding(ZYCancelAccountVerifycationActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.top_title_back, "field 'topTitleBack' and method 'onViewClicked'");
    target.topTitleBack = Utils.castView(view, R.id.top_title_back, "field 'topTitleBack'", ImageView.class);
    this.topTitleBackView = view;
    // The debouncing listener ignores a click that follows another one in quick succession, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.edSms = Utils.findRequiredViewAsType(source, R.id.ed_sms, "field 'edSms'", EditText.class);
    // The local view is reused for each clickable view, so it is stored into its field before
    // being reassigned.
    view = Utils.findRequiredView(source, R.id.tvGetSms, "field 'tvGetSms' and method 'onViewClicked'");
    target.tvGetSms = Utils.castView(view, R.id.tvGetSms, "field 'tvGetSms'", TextView.class);
    this.getSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_confire, "field 'tvConfire' and method 'onViewClicked'");
    target.tvConfire = Utils.castView(view, R.id.tv_confire, "field 'tvConfire'", TextView.class);
    this.confireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
  }
}
