/*
 * Connects ZYYearTopicActivity's annotated fields and click handler to the views of its layout:
 * the constructor looks each id up under a root view, stores the views in the activity's fields
 * and puts a debouncing click listener on the back image that calls onClick. unbind undoes this by
 * nulling the fields and the listener, and may run only once per binding.
 */
package com.zalronix.jinjishi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalronix.jinjishi.R;

public class ZYYearTopicActivity_ViewBinding implements Unbinder {
  private ZYYearTopicActivity target;

  private View viewLnztJtImage;

  @UiThread
  public ZYYearTopicActivity_ViewBinding(ZYYearTopicActivity target) {
    // With no root given, the window's decor view is searched, which holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYYearTopicActivity_ViewBinding(final ZYYearTopicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.lnzt_jt_image, "field 'lnztJtImage' and method 'onClick'");
    target.lnztJtImage = Utils.castView(view, R.id.lnzt_jt_image, "field 'lnztJtImage'", ImageView.class);
    // Kept so unbind can detach the click listener later.
    viewLnztJtImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.yearTopicTablayout = Utils.findRequiredViewAsType(source, R.id.year_topic_tablayout, "field 'yearTopicTablayout'", TabLayout.class);
    target.yearTopicViewpager = Utils.findRequiredViewAsType(source, R.id.year_topic_viewpager, "field 'yearTopicViewpager'", ViewPager.class);
    target.questionstextview = Utils.findRequiredViewAsType(source, R.id.questions_title, "field 'questionstextview'", TextView.class);
    target.mPaperListLayout = Utils.findRequiredView(source, R.id.paper_list_layout, "field 'mPaperListLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYYearTopicActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnztJtImage = null;
    target.yearTopicTablayout = null;
    target.yearTopicViewpager = null;
    target.questionstextview = null;
    target.mPaperListLayout = null;

    viewLnztJtImage.setOnClickListener(null);
    viewLnztJtImage = null;
  }
}
