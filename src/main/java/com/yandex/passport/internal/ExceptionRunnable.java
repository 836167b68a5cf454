/*
 * Runnable that holds a RuntimeException and, when run, passes it to PassportInitializer.rethrow.
 * Handling the stored exception is thus put off until the Runnable runs, on whatever thread runs
 * it.
 */
package com.yandex.passport.internal;

final class ExceptionRunnable implements Runnable {

    private final RuntimeException exception;

    private ExceptionRunnable(RuntimeException exception) {
        this.exception = exception;
    }

    public static Runnable create(RuntimeException exception) {
        return new ExceptionRunnable(exception);
    }

    @Override
    public final void run() {
        PassportInitializer.rethrow(exception);
    }
}
