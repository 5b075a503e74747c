package com.zalronix.jinjishi.network;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Passes an Observable's reply or error to a ResultCallback, unless the callback's target is an
 * Activity that is finishing or a Fragment no longer added.
 */
public class CallbackObserver<T> implements Observer<T> {
    private final ResultCallback<T> callback;

    public CallbackObserver(ResultCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (isTargetAlive()) {
            callback.onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (isTargetAlive()) {
            callback.onFailure(e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }

    @Override
    public void onComplete() {
    }

    private boolean isTargetAlive() {
        Object target = callback.getTarget();
        if (target instanceof Activity) {
            return !((Activity) target).isFinishing();
        }
        if (target instanceof Fragment) {
            return ((Fragment) target).isAdded();
        }
        return true;
    }
}
