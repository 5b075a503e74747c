/*
 * Subclasses plug into a fixed start-up order and a shared status view. statusView has to be set
 * in initViews, because onCreate wires its retry button to onErrorRetry before initData runs. The
 * BaseView callbacks switch that view between its loading, content and error pages when it is set,
 * and they report messages as short toasts, skipping null or empty text. onDestroy dismisses the
 * loading dialog and releases the bindings.
 */
package com.zalronix.jinjishi.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalronix.jinjishi.customview.MultipleStatusView;
import com.zalronix.jinjishi.httpbean.ZYBaseHttpBean;
import com.zalronix.jinjishi.network.BaseView;
import com.zalronix.jinjishi.network.UserSession;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: shows getLayoutId(), binds the hand-kept *_ViewBinding, then
 * initViews() and initData(). It implements BaseView with plain defaults that screens override.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    protected Activity activity;
    protected MultipleStatusView statusView;
    protected ProgressDialog loadingDialog;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initData();

    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is set.
        unbinder = ButterKnife.bind(this);
        activity = this;
        loadingDialog = new ProgressDialog(this);
        initViews();
        // A statusView assigned after this point, for example in initData, gets no retry listener.
        if (statusView != null) {
            statusView.setOnRetryClickListener(v -> onErrorRetry());
        }
        initData();
    }

    @Override
    protected void onDestroy() {
        // Created in onCreate, so it is never null here.
        loadingDialog.dismiss();
        unbinder.unbind();
        super.onDestroy();
    }

    /** Retry from the status view's error page. */
    protected void onErrorRetry() {
        if (statusView != null) {
            statusView.showLoading();
        }
    }

    @Override
    public void showLoading() {
        if (statusView != null) {
            statusView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Hidden rather than dismissed, so the same dialog can be shown again.
        if (loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
        if (statusView != null) {
            statusView.showContent();
        }
    }

    @Override
    public void showError(String msg) {
        if (statusView != null) {
            statusView.showError();
        }
        showToast(msg);
    }

    @Override
    public void onSessionError(String msg) {
        // Logs out first and then shows the message; no screen is opened here.
        UserSession.logout();
        showToast(msg);
    }

    @Override
    public void showData(Object data) {
    }

    @Override
    public void onSuccess(ZYBaseHttpBean bean) {
    }

    public void onResult(Object key, ZYBaseHttpBean bean) {
    }

    public void showToast(String msg) {
        if (msg != null && !msg.isEmpty()) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToastResId(int resId) {
        showToast(getString(resId));
    }

    public void showMessage(String msg) {
        showToast(msg);
    }
}
