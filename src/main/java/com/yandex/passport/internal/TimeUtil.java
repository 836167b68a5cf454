/*
 * Wraps System.currentTimeMillis in a static call, and the private constructor keeps the class
 * from being instantiated.
 */
package com.yandex.passport.internal;

/**
 * The wall clock in milliseconds.
 */
public final class TimeUtil {
    private TimeUtil() {
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
