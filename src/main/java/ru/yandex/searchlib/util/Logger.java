/*
 * Both overloads go through Log: a plain message is written at debug level, and a message with a
 * throwable is written as an error with that throwable.
 */
package ru.yandex.searchlib.util;

/**
 * Debug log of the notification bar; it writes through {@link Log}, so it is silent while Log is.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(final String tag, final String message) {
        Log.debug(tag, message);
    }

    public static void log(final String tag, final String message, final Throwable tr) {
        Log.errorWithThrowable(tag, message, tr);
    }
}
