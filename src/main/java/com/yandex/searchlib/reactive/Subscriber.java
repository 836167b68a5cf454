package com.yandex.searchlib.reactive;

/**
 * Simplified copy of RxJava subscriber
 */
public interface Subscriber<T> {

    /**
     * Called on the result executor's thread with the callable's value.
     */
    void onNext(T result);

    /**
     * Receives the exception thrown by the callable.
     */
    void onError(final Throwable e);

}
