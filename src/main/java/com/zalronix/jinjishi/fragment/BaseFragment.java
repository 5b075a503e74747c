/*
 * onCreateView inflates getLayoutId(), binds views with ButterKnife, runs initView, wires the
 * status view's retry to onRetry, marks the page prepared and starts loadData. BaseView results
 * arrive in showLoading, hideLoading, showError and onSessionError, which switch the
 * MultipleStatusView when a subclass has set statusView during initView. The other result hooks do
 * nothing here and exist for subclasses to override. isPrepared gates lazyLoad and is true only
 * between onCreateView and onDestroyView.
 */
package com.zalronix.jinjishi.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zalronix.jinjishi.customview.MultipleStatusView;
import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.ZYBaseHttpBean;
import com.zalronix.jinjishi.network.BaseView;
import com.zalronix.jinjishi.network.UserSession;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's pages: inflates getLayoutId(), binds the hand-kept *_ViewBinding, calls
 * initView(), then the first load through loadData(), which by default is onRetry().
 * The result hooks are no-ops that pages override under the names their presenters call;
 * hideLoading hands the end of a load on to the four refresh-end hooks.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    protected Activity activity;
    protected MultipleStatusView statusView;
    protected boolean isPrepared;
    protected boolean isActivityCreated;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initView();

    /**
     * Package-private, so only subclasses in this package can implement it.
     */
    abstract void lazyLoad();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before initView, so the bound fields are already set there; the Unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        initView();
        // statusView is only set by subclasses, normally in initView; without it, retry taps and
        // status switching are skipped.
        if (statusView != null) {
            statusView.setOnRetryClickListener(v -> onRetry());
        }
        // Set before loadData, so a visibility hint arriving from here on can run lazyLoad.
        isPrepared = true;
        loadData();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isActivityCreated = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so a later onDestroyView does not unbind a second time.
            unbinder = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view exists is dropped and is not replayed after
        // onCreateView.
        if (isVisibleToUser && isPrepared) {
            lazyLoad();
        }
    }

    /** The first load. */
    public void loadData() {
        // The first load and every retry go through the same path.
        onRetry();
    }

    /** Loads the page again; pages call super first. */
    public void onRetry() {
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

    /** The end of a load: also ends the page's refresh, under whichever name the page overrides. */
    @Override
    public void hideLoading() {
        if (statusView != null) {
            statusView.showContent();
        }
        // All four hooks run, in this order, at the end of every load, whichever one a page
        // overrides.
        finishLoading();
        finishRefresh();
        onFinishRefresh();
        onRefreshFinished();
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
        // The session is logged out before the message is shown.
        UserSession.logout();
        showToast(msg);
    }

    @Override
    public void showData(Object data) {
    }

    @Override
    public void onSuccess(ZYBaseHttpBean bean) {
    }

    public void onExamListLoaded(ZYBaseHttpBean bean) {
    }

    public void finishLoading() {
    }

    public void finishRefresh() {
    }

    public void onFinishRefresh() {
    }

    public void onRefreshFinished() {
    }

    public void onStatusError(int code) {
        if (statusView != null) {
            statusView.showError();
        }
    }

    public void onNoData(String msg) {
        if (statusView != null) {
            statusView.showEmpty(msg);
        }
    }

    public void onNetworkError(String msg) {
        if (statusView != null) {
            statusView.showError();
        }
    }

    public void onDataLoaded(Object data) {
    }

    public void onExtraDataLoaded(Object data, Object extra) {
    }

    public void onObjectResult(Object data) {
    }

    public void onPairResult(Object first, Object second) {
    }

    public void onResult(Object data) {
    }

    public void onResult(Object first, Object second) {
    }

    public void onEventData(Object data) {
    }

    public void onEventData(Object first, Object second) {
    }

    public void onObjectLoaded(Object data) {
    }

    public void onPairLoaded(Object first, Object second) {
    }

    public void onEmptyLoaded(EmptyBean bean) {
    }

    public void onStringEvent(String event) {
    }

    public void onTextCompleted(String text) {
    }

    public void showToast(String msg) {
        // Null or empty messages, and a fragment with no context, show nothing.
        if (msg != null && !msg.isEmpty() && getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(int resId) {
        // getString needs the fragment attached, unlike the String overload, which checks
        // getContext().
        showToast(getString(resId));
    }

    public void showToastResId(int resId) {
        showToast(getString(resId));
    }

    public void showMessage(String msg) {
        showToast(msg);
    }
}
