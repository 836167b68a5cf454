/*
 * A one-argument function, taken by Requests.map and fallbackTo.
 */
package com.yandex.passport.internal.async;

/**
 * Turns one value into another.
 */
public interface Function4<T, R> {

    R apply(T value);
}
