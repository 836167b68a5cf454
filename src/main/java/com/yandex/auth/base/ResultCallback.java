/*
 * Generic two-way callback: one method receives a typed result, the other a typed exception.
 */
package com.yandex.auth.base;

/**
 * The outcome of a step: its result or its failure.
 */
public interface ResultCallback<T, E extends Exception> {
    void onResult(T result);

    void onError(E error);
}
