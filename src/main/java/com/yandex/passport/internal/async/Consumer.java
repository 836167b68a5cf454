/*
 * A callback taking one value; Requests uses it for results, errors and side steps.
 */
package com.yandex.passport.internal.async;

/**
 * Receives one value.
 */
public interface Consumer<T> {

    void accept(T value);
}
