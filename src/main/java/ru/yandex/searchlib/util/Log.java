/*
 * Gates each log call on a static enabled flag and forwards to android.util.Log at the matching
 * level when the flag is on. Two-argument d, w, warn, e and the three-argument error delegate to
 * the full-named methods. Callers still build their message strings before the call, even while
 * logging is off.
 */
package ru.yandex.searchlib.util;

public class Log {
    /**
     * Starts false, so by default nothing reaches the system log; isEnabled lets callers skip
     * costly message building.
     */
    private static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void info(final String tag, final String message) {
        if (enabled) {
            android.util.Log.i(tag, message);
        }
    }

    public static void debug(final String tag, final String message) {
        if (enabled) {
            android.util.Log.d(tag, message);
        }
    }

    public static void warning(final String tag, final String message) {
        if (enabled) {
            android.util.Log.w(tag, message);
        }
    }

    public static void error(final String tag, final String message) {
        if (enabled) {
            android.util.Log.e(tag, message);
        }
    }

    public static void errorWithThrowable(final String tag, final String message, final Throwable tr) {
        if (enabled) {
            android.util.Log.e(tag, message, tr);
        }
    }

    /**
     * priority is an android.util.Log level such as Log.INFO, passed straight to println.
     */
    public static void printWithPriority(final String tag, final int priority, final String message) {
        if (enabled) {
            android.util.Log.println(priority, tag, message);
        }
    }

    public static void d(final String tag, final String message) {
        debug(tag, message);
    }

    public static void d(final String tag, final String message, final Throwable tr) {
        if (enabled) {
            android.util.Log.d(tag, message, tr);
        }
    }

    public static void v(final String tag, final String message) {
        if (enabled) {
            android.util.Log.v(tag, message);
        }
    }

    public static void w(final String tag, final String message) {
        warning(tag, message);
    }

    public static void warn(final String tag, final String message) {
        warning(tag, message);
    }

    public static void e(final String tag, final String message) {
        error(tag, message);
    }

    public static void e(final String tag, final String message, final Throwable tr) {
        errorWithThrowable(tag, message, tr);
    }

    public static void error(final String tag, final String message, final Throwable tr) {
        errorWithThrowable(tag, message, tr);
    }

}
