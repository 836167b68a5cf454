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

    /** The part of a mail address before its last "@"; a value without one is its own login. */
    public static String extractLogin(final String email) {
        int at = email == null ? -1 : email.lastIndexOf('@');
        return at < 0 ? email : email.substring(0, at);
    }
}
