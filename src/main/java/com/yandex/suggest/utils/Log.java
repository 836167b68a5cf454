/*
 * Wraps android.util.Log behind one on/off check. Debug and warn messages pass through log, which
 * prints only when isEnabled is true, while errorWithThrowable writes straight to the platform
 * log. The enabled flag is static, so it is shared by the whole process.
 */
package com.yandex.suggest.utils;

/**
 * The suggest SDK's logging: on when the host turns it on, or when the platform log is loggable for
 * the "SSDK" tag (adb shell setprop log.tag.SSDK VERBOSE); callers check isEnabled() before they
 * build a message.
 */
public final class Log {
    private static final String TAG = "SSDK";

    /** Set by the host (the search bar turns it on with its own logging). */
    private static boolean enabled;

    private Log() {
    }

    public static void setEnabled(boolean enabled) {
        Log.enabled = enabled;
    }

    public static boolean isEnabled() {
        // Either source turns logging on, so setEnabled(false) can't switch it off while the SSDK
        // tag is loggable at VERBOSE.
        return enabled || android.util.Log.isLoggable(TAG, android.util.Log.VERBOSE);
    }

    public static void log(String tag, int priority, String message) {
        if (isEnabled()) {
            android.util.Log.println(priority, tag, message);
        }
    }

    public static void debug(String tag, String message) {
        log(tag, android.util.Log.DEBUG, message);
    }

    public static void debugWithThrowable(String tag, String message, Throwable throwable) {
        // The stack trace follows a newline in the same message and is printed at the priority of
        // the call.
        log(tag, android.util.Log.DEBUG, message + '\n' + android.util.Log.getStackTraceString(throwable));
    }

    public static void warn(String tag, String message) {
        log(tag, android.util.Log.WARN, message);
    }

    public static void warnWithThrowable(String tag, String message, Throwable throwable) {
        log(tag, android.util.Log.WARN, message + '\n' + android.util.Log.getStackTraceString(throwable));
    }

    /** Errors are logged whether logging is on or not. */
    public static void errorWithThrowable(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, message, throwable);
    }
}
