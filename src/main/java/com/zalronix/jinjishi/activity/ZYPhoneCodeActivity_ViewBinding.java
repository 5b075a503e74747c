/*
 * Connects the screen's views to ZYPhoneCodeActivity fields by id and routes taps to its onClick.
 * The constructor finds each id under a root view and casts it to the field's type. For each of
 * the seven clickable views, it installs a DebouncingOnClickListener that forwards to
 * target.onClick and keeps the view so the listener can be removed later. unbind reverses all of
 * this by nulling every bound field and detaching each listener, and it may run only once.
 */
package com.zalronix.jinjishi.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jinjishi.R;

public class ZYPhoneCodeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null to mark the bindings as cleared.
   */
  private ZYPhoneCodeActivity target;

  /**
   * Each of these holds a view that has a click listener, kept only so unbind can remove it.
   */
  private View countDownTimeView;

  private View ivSeeView;

  private View ivNoSeeView;

  private View ivSee2View;

  private View ivNoSee2View;

  private View codeRegisterView;

  private View codeIamgeView;

  @UiThread
  public ZYPhoneCodeActivity_ViewBinding(ZYPhoneCodeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYPhoneCodeActivity_ViewBinding(final ZYPhoneCodeActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView fails with an error quoting this description, and
    // castView fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.Count_down_time, "field 'CountDownTime' and method 'onClick'");
    target.CountDownTime = Utils.castView(view, R.id.Count_down_time, "field 'CountDownTime'", TextView.class);
    countDownTimeView = view;
    // The debouncing listener ignores further taps until its posted reset runs, so a quick double
    // tap results in one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without click handling are found and cast in a single call.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.etSms, "field 'etSms'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", ImageView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.etPwd2, "field 'etPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivSee, "field 'ivSee' and method 'onClick'");
    target.ivSee = Utils.castView(view, R.id.ivSee, "field 'ivSee'", ImageView.class);
    ivSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNoSee, "field 'ivNoSee' and method 'onClick'");
    target.ivNoSee = Utils.castView(view, R.id.ivNoSee, "field 'ivNoSee'", ImageView.class);
    ivNoSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSee2, "field 'ivSee2' and method 'onClick'");
    target.ivSee2 = Utils.castView(view, R.id.ivSee2, "field 'ivSee2'", ImageView.class);
    ivSee2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNoSee2, "field 'ivNoSee2' and method 'onClick'");
    target.ivNoSee2 = Utils.castView(view, R.id.ivNoSee2, "field 'ivNoSee2'", ImageView.class);
    ivNoSee2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The ivClearPwd ids fill fields named icClearPwd and icClearPwd2; the description strings use
    // the field names.
    target.icClearPwd = Utils.findRequiredViewAsType(source, R.id.ivClearPwd, "field 'icClearPwd'", ImageView.class);
    target.icClearPwd2 = Utils.findRequiredViewAsType(source, R.id.ivClearPwd2, "field 'icClearPwd2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.code_register, "field 'codeRegister' and method 'onClick'");
    target.codeRegister = Utils.castView(view, R.id.code_register, "field 'codeRegister'", TextView.class);
    codeRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_iamge, "field 'codeIamge' and method 'onClick'");
    target.codeIamge = Utils.castView(view, R.id.code_iamge, "field 'codeIamge'", ImageView.class);
    codeIamgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.activity_code_tv, "field 'mTvTitle'", TextView.class);
    target.mConfirmPwd = Utils.findRequiredViewAsType(source, R.id.llConfirmPwd, "field 'mConfirmPwd'", LinearLayout.class);
    target.cbLoginAgreement = Utils.findRequiredViewAsType(source, R.id.cb_login_agreement, "field 'cbLoginAgreement'", CheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.linearCode = Utils.findRequiredViewAsType(source, R.id.linear_code, "field 'linearCode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and then clearing it first means a second unbind call throws instead of
    // running twice.
    ZYPhoneCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.CountDownTime = null;
    target.etPhone = null;
    target.etSms = null;
    target.ivClear = null;
    target.etPwd = null;
    target.etPwd2 = null;
    target.ivSee = null;
    target.ivNoSee = null;
    target.ivSee2 = null;
    target.ivNoSee2 = null;
    target.icClearPwd = null;
    target.icClearPwd2 = null;
    target.codeRegister = null;
    target.codeIamge = null;
    target.mTvTitle = null;
    target.mConfirmPwd = null;
    target.cbLoginAgreement = null;
    target.tvAgreement = null;
    target.linearCode = null;

    // Removing each listener drops the anonymous listeners, each of which holds the target
    // activity.
    countDownTimeView.setOnClickListener(null);
    countDownTimeView = null;
    ivSeeView.setOnClickListener(null);
    ivSeeView = null;
    ivNoSeeView.setOnClickListener(null);
    ivNoSeeView = null;
    ivSee2View.setOnClickListener(null);
    ivSee2View = null;
    ivNoSee2View.setOnClickListener(null);
    ivNoSee2View = null;
    codeRegisterView.setOnClickListener(null);
    codeRegisterView = null;
    codeIamgeView.setOnClickListener(null);
    codeIamgeView = null;
  }
}
