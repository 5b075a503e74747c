/*
 * A two-button dialog built on the NiceDialog library. newInstance puts the title, message and
 * both button labels into the fragment arguments, and onCreate copies them back into fields. The
 * convert listener installed by setupDialog fills the dialog_ios layout from those fields when the
 * view is built. convertView only forwards to the stored listener, which is saved as a Parcelable
 * in the instance state and restored in onCreate. The button callbacks and the alignment flag are
 * plain fields, so they must be set before the dialog is shown and are not kept across recreation.
 */
package com.zalronix.jinjishi.customview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewHolder;
import com.zalronix.jinjishi.R;

public class MyDialog extends BaseNiceDialog {
  private MyViewConvertListener listener;
  
  /**
   * Read in convertView to switch the message gravity to left; false keeps the layout's own
   * gravity.
   */
  private boolean messageLeftAligned = false;
  
  private ClickListener leftClickListener;
  
  private ClickListener rightClickListener;
  
  private String title;
  
  private String message;
  
  private String leftButtonText;
  
  private String rightButtonText;
  
  /**
   * The arguments are stored before setupDialog so they survive fragment recreation; the fields
   * stay null until onCreate reads the bundle.
   */
  public static MyDialog newInstance(String titleText, String messageText, String leftText, String rightText) {
    Bundle args = new Bundle();
    args.putString("message", messageText);
    args.putString("title", titleText);
    args.putString("leftButtonText", leftText);
    args.putString("rightButtonText", rightText);
    MyDialog dialog = new MyDialog();
    dialog.setArguments(args);
    return dialog.setupDialog();
  }
  
  private MyDialog setupDialog() {
    // The anonymous listener reads the fields when convertView runs, not when it is created, so
    // values filled in by onCreate or by setters called after newInstance are still used.
    setLayoutId(R.layout.dialog_ios).setListener(new MyViewConvertListener() {
          @Override
          protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
            TextView titleView = (TextView)holder.getView(R.id.alertTitle);
            TextView messageView = (TextView)holder.getView(R.id.message);
            Button leftButton = (Button)holder.getView(R.id.button_left);
            Button rightButton = (Button)holder.getView(R.id.button_right);
            leftButton.setText(MyDialog.this.leftButtonText);
            rightButton.setText(MyDialog.this.rightButtonText);
            titleView.setText(MyDialog.this.title);
            messageView.setText(MyDialog.this.message);
            // A null or empty left label hides the left button and leaves a single-button dialog;
            // the right button is always shown.
            if (TextUtils.isEmpty(MyDialog.this.leftButtonText))
              leftButton.setVisibility(View.GONE); 
            if (MyDialog.this.messageLeftAligned)
              messageView.setGravity(Gravity.LEFT); 
            leftButton.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    // Each button dismisses first and then calls its callback, so with a null
                    // callback the button just closes the dialog.
                    dialog.dismiss();
                    if (MyDialog.this.leftClickListener != null)
                      MyDialog.this.leftClickListener.onClick(); 
                  }
                });
            rightButton.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    dialog.dismiss();
                    if (MyDialog.this.rightClickListener != null)
                      MyDialog.this.rightClickListener.onClick(); 
                  }
                });
          }
        }).setMargin(48);
    return this;
  }
  
  @Override
  public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
    // With no listener, for example after onDestroyView cleared it and no saved state restored it,
    // the view is left unfilled.
    if (this.listener != null)
      this.listener.convertView(holder, dialog); 
  }
  
  @Override
  public int initTheme() {
    // theme is the inherited field that setStyleRes writes.
    return this.theme;
  }
  
  public MyDialog setListener(MyViewConvertListener convertListener) {
    this.listener = convertListener;
    return this;
  }
  
  @Override
  public int intLayoutId() {
    return R.layout.dialog_ios;
  }
  
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
      this.message = args.getString("message");
      this.title = args.getString("title");
      this.leftButtonText = args.getString("leftButtonText");
      this.rightButtonText = args.getString("rightButtonText");
    }
    // The listener is restored through getParcelable, so MyViewConvertListener has to be
    // Parcelable for the save in onSaveInstanceState to compile.
    if (savedInstanceState != null)
      this.listener = (MyViewConvertListener)savedInstanceState.getParcelable("listener"); 
  }
  
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared along with the view; a later view creation needs the listener restored from saved
    // state or set again.
    this.listener = null;
  }
  
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("listener", this.listener);
  }
  
  public MyDialog setLayoutId(@LayoutRes int layoutId) {
    this.layoutId = layoutId;
    return this;
  }
  
  public MyDialog setLeftClickListener(ClickListener clickListener) {
    this.leftClickListener = clickListener;
    return this;
  }
  
  public MyDialog setRightClickListener(ClickListener clickListener) {
    this.rightClickListener = clickListener;
    return this;
  }
  
  public MyDialog setMessageLeftAligned(boolean leftAligned) {
    // Only true changes the flag: calling with false after true still left-aligns the message.
    if (leftAligned)
      this.messageLeftAligned = true; 
    return this;
  }
  
  public MyDialog setStyleRes(@StyleRes int styleRes) {
    this.theme = styleRes;
    return this;
  }
  
  public static interface ClickListener {
    void onClick();
  }
}
