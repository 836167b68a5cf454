/*
 * Static guards that throw at once on a null, a false condition or a call off the main thread.
 */
package ru.yandex.yandexbus.inhouse.utils.util;

import android.os.Looper;
import android.support.annotation.Nullable;

/**
 * Argument and state checks that fail fast with an exception naming what was wrong.
 */
public final class Preconditions {

    private Preconditions() {
    }

    /**
     * Returns the reference unchanged, so the check can wrap an assignment.
     */
    public static <T> T checkNotNull(@Nullable T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(@Nullable T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkMainThread() {
        // A thread without a looper has a null myLooper, which also fails the check.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread, not on " + Thread.currentThread().getName());
        }
    }
}
