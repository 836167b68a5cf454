package com.yandex.passport.internal.util;

public final class BundleHelper {
    public static <T> T requireNonNull(final T object) {
        if (object == null) throw new NullPointerException();
        return object;
    }

    public static <T> T requireNonNull(final T object, final String message) {
        if (object == null) throw new NullPointerException(message);
        return object;
    }
}
