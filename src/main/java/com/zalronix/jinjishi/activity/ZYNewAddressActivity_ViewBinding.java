/*
 * Connects ZYNewAddressActivity to its layout. The constructor fills five view fields and attaches
 * listeners that send six clickable views to the activity's single onClick, which switches on the
 * view id. unbind clears the fields and removes every listener, and works only once after the
 * constructor.
 */
package com.zalronix.jinjishi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jinjishi.R;

public class ZYNewAddressActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the binding as released.
   */
  private ZYNewAddressActivity target;

  /**
   * Each clickable view is kept in a field so unbind can remove its listener.
   */
  private View titleContentView;

  private View backView;

  private View saveView;

  private View consigneeLayout;

  private View phoneLayout;

  private View areaLayout;

  @UiThread
  public ZYNewAddressActivity_ViewBinding(ZYNewAddressActivity target) {
    // When no root is given, all lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYNewAddressActivity_ViewBinding(final ZYNewAddressActivity target, View source) {
    this.target = target;

    View view;
    // The title text view is both a bound field and a click target, so it is looked up once as a
    // plain View and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.top_title_right_content_tv, "field 'topTitleRightContentTv' and method 'onClick'");
    target.topTitleRightContentTv = Utils.castView(view, R.id.top_title_right_content_tv, "field 'topTitleRightContentTv'", TextView.class);
    titleContentView = view;
    // Every listener forwards to the same onClick. The debouncing listener filters rapid repeated
    // clicks before forwarding them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These lookups throw if the id is absent from the layout or the view has a different type, so
    // the layout must contain all of them.
    target.activityPhoneTv = Utils.findRequiredViewAsType(source, R.id.activity_phone_tv, "field 'activityPhoneTv'", EditText.class);
    target.activityAreaTv = Utils.findRequiredViewAsType(source, R.id.activity_area_tv, "field 'activityAreaTv'", TextView.class);
    target.activityDetailedAddress = Utils.findRequiredViewAsType(source, R.id.activity_detailed_address, "field 'activityDetailedAddress'", EditText.class);
    target.activityConsigneeTv = Utils.findRequiredViewAsType(source, R.id.activity_consignee_tv, "field 'activityConsigneeTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.top_title_right_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_title_right_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The consignee and phone rows also get listeners, although onClick takes no action for their
    // ids.
    view = Utils.findRequiredView(source, R.id.activity_consignee_ll, "method 'onClick'");
    consigneeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_phone_ll, "method 'onClick'");
    phoneLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_area_ll, "method 'onClick'");
    areaLayout = view;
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
    ZYNewAddressActivity target = this.target;
    // Calling unbind a second time finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitleRightContentTv = null;
    target.activityPhoneTv = null;
    target.activityAreaTv = null;
    target.activityDetailedAddress = null;
    target.activityConsigneeTv = null;

    // Listeners are removed because each one holds a reference to the activity through target.
    titleContentView.setOnClickListener(null);
    titleContentView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    consigneeLayout.setOnClickListener(null);
    consigneeLayout = null;
    phoneLayout.setOnClickListener(null);
    phoneLayout = null;
    areaLayout.setOnClickListener(null);
    areaLayout = null;
  }
}
