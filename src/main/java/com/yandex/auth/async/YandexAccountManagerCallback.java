/*
 * Single-method callback, generic in the result type, that asynchronous account manager work calls
 * when it ends.
 */
package com.yandex.auth.async;

import java.util.concurrent.Future;

/**
 * Runs when an asynchronous request of the account manager has finished; the future is done and
 * its get() gives the result or throws the failure.
 */
public interface YandexAccountManagerCallback<T> {
    void run(Future<T> future);
}
