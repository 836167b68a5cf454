/*
 * Uncaught-exception handler that quietly ends the process for one narrow crash pattern and passes
 * every other crash to the handler stored in previousHandler.
 */
package ru.yandex.yandexbus.inhouse;

import com.crashlytics.android.Crashlytics;

import kotlin.text.StringsKt;

/**
 * Logs and quietly exits on a SecurityException ("Caller no longer running") wrapped
 * in a doInBackground failure; every other crash goes to the previous handler.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public final void uncaughtException(final Thread t, final Throwable e) {
        // All four checks must hold: the wrapper is a RuntimeException, its message matches, its
        // direct cause is a SecurityException and the cause's message matches. Matching is
        // case-sensitive.
        if (e instanceof RuntimeException
                && hasMessageContaining(e, "An error occurred while executing doInBackground")
                && e.getCause() instanceof SecurityException
                && hasMessageContaining(e.getCause(), "Caller no longer running")) {

            Crashlytics.logException(e);
            try {
                // Waits 2000 ms after logging, and then the process exits with status 0.
                Thread.sleep(2000);
            } catch (InterruptedException ex) {
                throw rethrow(ex);
            }
            System.exit(0);
        } else if (previousHandler != null) {
            previousHandler.uncaughtException(t, e);
        }
    }

    /**
     * A null throwable or a null message counts as no match.
     */
    private static boolean hasMessageContaining(Throwable t, String substring) {
        if (t != null) {
            final String message = t.getMessage();
            return message != null && StringsKt.contains(message, substring, false);
        } else {
            return false;
        }
    }

    // Throws the checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Null unless another class sets it. While it is null, crashes that do not match the pattern
     * are not passed on.
     */
    Thread.UncaughtExceptionHandler previousHandler;

    public static final CrashHandler.Companion companion = new CrashHandler.Companion((byte) 0);

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
