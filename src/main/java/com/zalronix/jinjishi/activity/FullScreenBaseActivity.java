/*
 * Gives full-screen activities a fixed start-up order. onCreate asks for a translucent status bar,
 * inflates the subclass's getLayoutId() layout and binds its annotated views with ButterKnife.
 * Only then does it call initView(), so subclasses can use the bound views and the activity field
 * there. onDestroy releases the binding before the base teardown.
 */
package com.zalronix.jinjishi.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** Base of the full-screen screens: translucent status bar, getLayoutId(), bindings, initView(). */
public abstract class FullScreenBaseActivity extends AppCompatActivity {

    protected Activity activity;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        activity = this;
        initView();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
