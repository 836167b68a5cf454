/*
 * Compares two references by equals, treating two nulls as equal and a single null as unequal.
 */
package com.yandex.suggest.utils;

/**
 * Null-safe object helpers.
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
