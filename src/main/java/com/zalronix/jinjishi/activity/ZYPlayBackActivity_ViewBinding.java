/*
 * Connects ZYPlayBackActivity to its layout. The constructor looks up each view by id, assigns it
 * to the activity's field, and fails if a view is missing or has the wrong type. It also wires
 * play_backImage to the activity's onClick through a DebouncingOnClickListener. unbind clears
 * those fields and the listener, and it can run once; a second call throws IllegalStateException.
 */
package com.zalronix.jinjishi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.ZPlayer;

public class ZYPlayBackActivity_ViewBinding implements Unbinder {
  private ZYPlayBackActivity target;

  private View viewPlayBackImage;

  @UiThread
  public ZYPlayBackActivity_ViewBinding(ZYPlayBackActivity target) {
    // Searches the window's decor view, so the content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYPlayBackActivity_ViewBinding(final ZYPlayBackActivity target, View source) {
    this.target = target;

    View view;
    target.viewSuperPlayer = Utils.findRequiredViewAsType(source, R.id.view_super_player, "field 'viewSuperPlayer'", ZPlayer.class);
    target.playText = Utils.findRequiredViewAsType(source, R.id.play_text, "field 'playText'", TextView.class);
    target.platRecyclerview = Utils.findRequiredViewAsType(source, R.id.plat_recyclerview, "field 'platRecyclerview'", RecyclerView.class);
    target.playLinout = Utils.findRequiredViewAsType(source, R.id.play_linout, "field 'playLinout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.play_backImage, "field 'playBackImage' and method 'onClick'");
    target.playBackImage = Utils.castView(view, R.id.play_backImage, "field 'playBackImage'", ImageView.class);
    viewPlayBackImage = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // double tap calls onClick, and finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYPlayBackActivity target = this.target;
    // target also acts as the bound flag: setting it to null marks the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSuperPlayer = null;
    target.playText = null;
    target.platRecyclerview = null;
    target.playLinout = null;
    target.playBackImage = null;

    viewPlayBackImage.setOnClickListener(null);
    viewPlayBackImage = null;
  }
}
