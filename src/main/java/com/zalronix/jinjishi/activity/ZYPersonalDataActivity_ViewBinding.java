/*
 * Connects ZYPersonalDataActivity to its layout. The constructor finds each required view in the
 * source view, writes the five annotated views into the activity's fields, and gives the eight
 * @OnClick ids a listener that forwards to target.onClick. A lookup throws an exception naming the
 * field or method when the layout lacks an id. unbind undoes this once, clearing the activity's
 * fields and removing the listeners.
 */
package com.zalronix.jinjishi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jinjishi.R;

public class ZYPersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call to unbind is detected.
   */
  private ZYPersonalDataActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener.
   */
  private View viewPersonalName;

  private View viewPersonalLifeLl;

  private View viewTopTitleRightBack;

  private View viewTopTitleRightSave;

  private View viewPersonalHeadLl;

  private View viewPersonalNameLl;

  private View viewPersonalSexLl;

  private View viewPersonalEducationLl;

  @UiThread
  public ZYPersonalDataActivity_ViewBinding(ZYPersonalDataActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYPersonalDataActivity_ViewBinding(final ZYPersonalDataActivity target, View source) {
    this.target = target;

    View view;
    target.activityPersonalHead = Utils.findRequiredViewAsType(source, R.id.activity_personal_head, "field 'activityPersonalHead'", ImageView.class);
    // This id is both a bound field and a click target, so it is looked up once as a plain View,
    // then cast to EditText and given a listener.
    view = Utils.findRequiredView(source, R.id.activity_personal_name, "field 'activityPersonalName' and method 'onClick'");
    target.activityPersonalName = Utils.castView(view, R.id.activity_personal_name, "field 'activityPersonalName'", EditText.class);
    viewPersonalName = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so quick repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.activityPersonalSex = Utils.findRequiredViewAsType(source, R.id.activity_personal_sex, "field 'activityPersonalSex'", TextView.class);
    target.activityPersonalEducation = Utils.findRequiredViewAsType(source, R.id.activity_personal_education, "field 'activityPersonalEducation'", TextView.class);
    target.activityPersonalLife = Utils.findRequiredViewAsType(source, R.id.activity_personal_life, "field 'activityPersonalLife'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_personal_life_ll, "method 'onClick'");
    viewPersonalLifeLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_title_right_back, "method 'onClick'");
    viewTopTitleRightBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_title_right_save, "method 'onClick'");
    viewTopTitleRightSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_personal_head_ll, "method 'onClick'");
    viewPersonalHeadLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_personal_name_ll, "method 'onClick'");
    viewPersonalNameLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_personal_sex_ll, "method 'onClick'");
    viewPersonalSexLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_personal_education_ll, "method 'onClick'");
    viewPersonalEducationLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYPersonalDataActivity target = this.target;
    // The target is cleared first, so a repeated call throws IllegalStateException. The activity's
    // view fields are then nulled, which is why handleImageResult checks for null, and each click
    // listener is removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityPersonalHead = null;
    target.activityPersonalName = null;
    target.activityPersonalSex = null;
    target.activityPersonalEducation = null;
    target.activityPersonalLife = null;

    viewPersonalName.setOnClickListener(null);
    viewPersonalName = null;
    viewPersonalLifeLl.setOnClickListener(null);
    viewPersonalLifeLl = null;
    viewTopTitleRightBack.setOnClickListener(null);
    viewTopTitleRightBack = null;
    viewTopTitleRightSave.setOnClickListener(null);
    viewTopTitleRightSave = null;
    viewPersonalHeadLl.setOnClickListener(null);
    viewPersonalHeadLl = null;
    viewPersonalNameLl.setOnClickListener(null);
    viewPersonalNameLl = null;
    viewPersonalSexLl.setOnClickListener(null);
    viewPersonalSexLl = null;
    viewPersonalEducationLl.setOnClickListener(null);
    viewPersonalEducationLl = null;
  }
}
