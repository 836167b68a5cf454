/*
 * checkNotNull throws a NullPointerException with no message for a null value and otherwise
 * returns the value, so it can be used inline.
 */
package com.yandex.passport.internal.util;

public final class Checks {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
