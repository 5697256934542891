package com.valdatec.milwaukeebus;

import rx.Subscriber;

/**
 * A simplified Subscriber implementation. Generally there is no reason to operate on the
 * {@link #onNext(Object)} method so it is stubbed to keep things simple.
 */
public class SimpleSubscriber<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {
        onTerminate();
    }

    @Override
    public void onError(Throwable e) {
        // The throwable is dropped here and the subscription just ends, so errors pass silently
        // unless a subclass overrides this.
        onTerminate();
    }

    @Override
    public void onNext(T t) {}

    /** Uses {@link Subscriber#unsubscribe()} to cleanup this subscription. */
    public void onTerminate() {
        // Both completion and error end up here, so overriding this covers every terminal path.
        unsubscribe();
    }
}
