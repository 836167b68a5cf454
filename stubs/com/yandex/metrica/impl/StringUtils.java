// Stand-in of AppMetrica's internals: StringUtils.
package com.yandex.metrica.impl;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
