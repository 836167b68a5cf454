/*
 * sanitize returns its argument unchanged, null included, and the private constructor keeps the
 * class from being instantiated.
 */
package com.yandex.passport.internal.util;

/**
 * Hands back the credentials it is given: the client id and secret pass through as they stand.
 */
public final class StringSanitizer {
    private StringSanitizer() {
    }

    public static String sanitize(String value) {
        return value;
    }
}
