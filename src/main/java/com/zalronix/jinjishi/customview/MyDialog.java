package com.zalronix.jinjishi.customview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.shehuan.nicedialog.a_2;
import com.shehuan.nicedialog.e_2;
import com.zalronix.jinjishi.R;

public class MyDialog extends com.shehuan.nicedialog.a_2 {
  private MyViewConvertListener listener;
  
  private boolean messageLeftAligned = false;
  
  private ClickListener leftClickListener;
  
  private ClickListener rightClickListener;
  
  private static String title;
  
  private static String message;
  
  private static String leftButtonText;
  
  private static String rightButtonText;
  
  public static MyDialog newInstance(String titleText, String messageText, String leftText, String rightText) {
    message = messageText;
    title = titleText;
    leftButtonText = leftText;
    rightButtonText = rightText;
    return (new MyDialog()).setupDialog();
  }
  
  private MyDialog setupDialog() {
    setLayoutId(R.layout.dialog_ios).setListener(new MyViewConvertListener() {
          @Override
          protected void a(e_2 holder, final a_2 dialog) {
            TextView textView1 = (TextView)holder.c(R.id.alertTitle);
            TextView textView2 = (TextView)holder.c(R.id.message);
            Button button1 = (Button)holder.c(R.id.button_left);
            Button button2 = (Button)holder.c(R.id.button_right);
            button1.setText(MyDialog.leftButtonText);
            button2.setText(MyDialog.rightButtonText);
            textView1.setText(MyDialog.title);
            textView2.setText(MyDialog.message);
            if (TextUtils.isEmpty(MyDialog.leftButtonText))
              button1.setVisibility(View.GONE); 
            if (MyDialog.this.messageLeftAligned)
              textView2.setGravity(3); 
            button1.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    dialog.t();
                    if (MyDialog.this.leftClickListener != null)
                      MyDialog.this.leftClickListener.onClick(); 
                  }
                });
            button2.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    dialog.t();
                    if (MyDialog.this.rightClickListener != null)
                      MyDialog.this.rightClickListener.onClick(); 
                  }
                });
          }
        }).Y(48);
    return this;
  }
  
  @Override
  public void O(e_2 holder, a_2 dialog) {
    if (this.listener != null)
      this.listener.a(holder, dialog); 
  }
  
  @Override
  public int S() {
    return this.B;
  }
  
  public MyDialog setListener(MyViewConvertListener convertListener) {
    this.listener = convertListener;
    return this;
  }
  
  @Override
  public int T() {
    return R.layout.dialog_ios;
  }
  
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null)
      this.listener = (MyViewConvertListener)savedInstanceState.getParcelable("listener"); 
  }
  
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.listener = null;
  }
  
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("listener", this.listener);
  }
  
  public MyDialog setLayoutId(@LayoutRes int layoutId) {
    this.D = layoutId;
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
    if (leftAligned)
      this.messageLeftAligned = true; 
    return this;
  }
  
  public MyDialog setStyleRes(@StyleRes int styleRes) {
    this.B = styleRes;
    return this;
  }
  
  public static interface ClickListener {
    void onClick();
  }
}
