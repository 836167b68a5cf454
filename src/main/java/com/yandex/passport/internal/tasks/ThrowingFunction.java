/*
 * Lets apply throw checked exceptions. The result type R comes first.
 */
package com.yandex.passport.internal.tasks;

/**
 * Makes a result of type R from a value of type T, and may fail.
 */
public interface ThrowingFunction<R, T> {

    R apply(T value) throws Exception;
}
