package com.lanvaro.lib.util;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import timber.log.Timber;

/**
 * Abstract subscriber that logs each Reactive Streams signal through Timber; subclasses add
 * behavior by overriding the callbacks.
 */
public abstract class SubscriberLog<T> extends DisposableSubscriber<T> {

    @Override
    protected void onStart() {
        // super.onStart() requests unbounded demand; an override that drops it receives no items.
        super.onStart();
        Timber.d("onStart()");
    }

    @Override
    public void onError(Throwable t) {
        // Logs the throwable with its stack trace; an override that skips super loses this line.
        Timber.e(t, "onError()");
    }

    @Override
    public void onNext(T t) {
        Timber.d("onNext()");
    }

    @Override
    public void onComplete() {
        Timber.d("onComplete()");
    }
}
