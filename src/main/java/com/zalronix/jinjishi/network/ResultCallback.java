package com.zalronix.jinjishi.network;

/**
 * Receives the reply of one call. getTarget names the screen the reply is for (or null):
 * CallbackObserver drops the reply when that screen has gone.
 */
public interface ResultCallback<T> {

    void onSuccess(T t);

    void onFailure(String msg);

    Object getTarget();
}
