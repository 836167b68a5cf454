package ru.yandex.searchlib.util;

public class Log {
    /**
     * Starts disabled, so every method here is a no-op until enabled is set.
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

    public static void printWithPriority(final String tag, final int priority, final String message) {
        if (enabled) {
            android.util.Log.println(priority, tag, message);
        }
    }

}
