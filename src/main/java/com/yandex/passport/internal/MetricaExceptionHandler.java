/*
 * Handler for uncaught exceptions. It first reports the throwable through the AppMetrica internal
 * reporter, then always passes the exception on to the handler given at construction.
 */
package com.yandex.passport.internal;

import com.yandex.metrica.IReporterInternal;

class MetricaExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "ak";
    private Thread.UncaughtExceptionHandler defaultHandler;
    private IReporterInternal metrica;

    MetricaExceptionHandler(Thread.UncaughtExceptionHandler defaultHandler, IReporterInternal metrica) {
        this.defaultHandler = defaultHandler;
        this.metrica = metrica;
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable ex) {
        new StringBuilder().append("uncaughtException: thread=").append(thread);
        // Any Throwable raised while reporting is caught and logged, so the delegate still runs.
        try {
            metrica.reportUnhandledException(ex);
        } catch (Throwable ex2) {
            Logger2.error(TAG, "uncaughtException: exception caught while sending exception to metrica", ex2);
        }
        // defaultHandler must not be null, because it is called without a check.
        defaultHandler.uncaughtException(thread, ex);
    }
}
