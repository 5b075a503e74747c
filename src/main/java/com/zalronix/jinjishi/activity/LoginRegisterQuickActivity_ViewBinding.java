/*
 * Connects the clickable views of LoginRegisterQuickActivity to its onClick handler, and
 * disconnects them again. The constructor looks up nine required views by id, keeps a reference to
 * each, and gives each a debouncing listener that forwards the click to target.onClick. unbind
 * clears the target and removes every listener. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.zalronix.jinjishi.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jinjishi.R;

public class LoginRegisterQuickActivity_ViewBinding implements Unbinder {
    private LoginRegisterQuickActivity target;

    private View viewLoginBack;
    private View viewLoginTitle;
    private View viewClearPhone;
    private View viewClearCode;
    private View viewLoginVerifyCode;
    private View viewLikeTitle;
    private View viewLoginSure;
    private View viewPhoneError;
    private View viewCheckBox;

    /**
     * Binds against the window's decor view, so any view in the activity's layout can be found.
     */
    @UiThread
    public LoginRegisterQuickActivity_ViewBinding(LoginRegisterQuickActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginRegisterQuickActivity_ViewBinding(LoginRegisterQuickActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error if the id is absent. The quoted text names the
        // method that needed the view, for that error message.
        view = Utils.findRequiredView(source, R.id.ivLoginBack, "method 'onClick'");
        viewLoginBack = view;
        // The debouncing listener drops rapid repeat taps before forwarding to target.onClick,
        // which then switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLoginTitle, "method 'onClick'");
        viewLoginTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivClearPhone, "method 'onClick'");
        viewClearPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivClearCode, "method 'onClick'");
        viewClearCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLoginVerifyCode, "method 'onClick'");
        viewLoginVerifyCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLikeTitle, "method 'onClick'");
        viewLikeTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnLoginSure, "method 'onClick'");
        viewLoginSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lv_phone_error_teg, "method 'onClick'");
        viewPhoneError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_box, "method 'onClick'");
        viewCheckBox = view;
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
        // The null target marks a binding that was already cleared, so a second unbind fails
        // instead of acting on null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing each listener drops its reference to the activity. The view fields are then
        // nulled so this object holds no views either.
        viewLoginBack.setOnClickListener(null);
        viewLoginBack = null;
        viewLoginTitle.setOnClickListener(null);
        viewLoginTitle = null;
        viewClearPhone.setOnClickListener(null);
        viewClearPhone = null;
        viewClearCode.setOnClickListener(null);
        viewClearCode = null;
        viewLoginVerifyCode.setOnClickListener(null);
        viewLoginVerifyCode = null;
        viewLikeTitle.setOnClickListener(null);
        viewLikeTitle = null;
        viewLoginSure.setOnClickListener(null);
        viewLoginSure = null;
        viewPhoneError.setOnClickListener(null);
        viewPhoneError = null;
        viewCheckBox.setOnClickListener(null);
        viewCheckBox = null;
    }
}
