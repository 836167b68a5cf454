/*
 * Static helpers that write to the Android log under one fixed tag. Each puts the caller's tag in
 * front of the message, in the form "tag: message". The paired names d and log, e and error, and
 * report and reportError each do the same thing.
 */
package com.yandex.passport.internal;

import android.util.Log;

/**
 * The passport's log: every entry goes to the Android log under the passport's tag.
 */
public final class Logger2 {

    private static final String TAG = "Passport";

    private Logger2() {
    }

    private static String message(String tag, String message) {
        return tag + ": " + message;
    }

    public static void d(String tag, String message) {
        Log.d(TAG, message(tag, message));
    }

    public static void log(String tag, String message) {
        d(tag, message);
    }

    public static void debug(String tag, String message, Throwable throwable) {
        Log.d(TAG, message(tag, message), throwable);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(TAG, message(tag, message), throwable);
    }

    public static void error(String tag, String message, Throwable throwable) {
        e(tag, message, throwable);
    }

    /**
     * The error-level counterpart of d, for entries that come without a throwable.
     */
    public static void logError(String tag, String message) {
        Log.e(TAG, message(tag, message));
    }

    /**
     * Every throwable logged this way gets the same fixed text, so the entries are told apart by
     * their stack traces.
     */
    public static void logException(Throwable throwable) {
        Log.e(TAG, "Unexpected exception", throwable);
    }

    /**
     * An error that the passport does not expect in a working state; logged so that it can be found.
     */
    public static void report(Throwable throwable) {
        logException(throwable);
    }

    public static void reportError(Throwable throwable) {
        logException(throwable);
    }
}
