/*
 * A single-method callback that receives an operation's result of type T.
 */
package com.yandex.passport.internal.callback;

/**
 * Called with the result of an operation.
 */
public interface ResultCallback<T> {

    void onResult(T result);
}
