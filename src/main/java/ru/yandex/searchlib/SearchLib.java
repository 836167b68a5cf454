/*
 * Starts the library and passes a few process-wide calls to it. The first init builds the
 * implementation, registers it in SearchLibCommon, initializes it, queues a task on its executor,
 * starts its updater and last opens SearchLibCommon.initLatch. The second init posts the
 * application's initializer to the main thread and lets other threads wait on that latch.
 */
package ru.yandex.searchlib;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import ru.yandex.searchlib.util.Utils;

/**
 * The entry of the library for the application.
 */
public final class SearchLib {

    private SearchLib() {
    }

    /**
     * Starts the library once per process; later calls do nothing. Call it on the main thread.
     */
    public static synchronized void init(@NonNull final Application application,
                                         @NonNull final StatEventReporter statEventReporter,
                                         @NonNull final SearchLibConfiguration configuration) {
        if (SearchLibCommon.isInitialized()) {
            return;
        }
        final SearchLibImpl impl = new SearchLibImpl(application, configuration);
        // Registered before initialize runs, so isInitialized is already true during it and stays
        // true even if a later step throws.
        SearchLibCommon.setImpl(impl);
        impl.initialize(statEventReporter);
        impl.executor.execute(new BaseSearchLibImpl$3(impl));
        impl.startUpdater();
        // Opened last, so waiting threads resume only after the updater has started; if a step
        // above throws, the latch stays closed and they wait out their timeout.
        SearchLibCommon.initLatch.countDown();
    }

    /**
     * Runs the application's setup of the library on the main thread and, off it, waits for the
     * library to be ready, at most for the timeout.
     */
    public static void init(@NonNull final SearchLibInitializer initializer, final long timeoutMillis) {
        if (Utils.isMainThread()) {
            initializer.initialize();
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                initializer.initialize();
            }
        });
        try {
            // Returns when the latch opens or when the timeout passes, without telling which; once
            // opened the latch never closes, so later waits return at once.
            SearchLibCommon.initLatch.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (final InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }

    public static void setExceptionLogger(@NonNull final ExceptionLogger exceptionLogger) {
        SearchLibInternalCommon.setExceptionLogger(exceptionLogger);
    }

    /**
     * Offers the bar to the user, when it is to be offered now.
     */
    public static void showSplash() {
        SearchLibInternalCommon.getImpl().installManager.showSplash();
    }
}
