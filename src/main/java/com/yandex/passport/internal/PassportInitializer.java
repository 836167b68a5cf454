/*
 * Runs its setup once per process. Later calls return at once, because initialize is synchronized
 * and checks DomikComponentProvider first. The component is registered before the background
 * thread starts, so work that reads it through DomikComponentProvider finds it.
 */
package com.yandex.passport.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.metrica.IReporterInternal;
import com.yandex.metrica.YandexMetricaInternal;
import com.yandex.passport.internal.di.DomikComponentProvider;
import com.yandex.passport.internal.di.component.PassportComponent;

/**
 * Sets the passport up in its process: the component with the application's properties, the crash
 * reporting, and then, in the background, the first look at the device's accounts. A failure of
 * the background step is thrown again on the main thread.
 */
public final class PassportInitializer {

    private static final String METRICA_API_KEY = "YOUR_METRICA_API_KEY";

    /**
     * A Handler on the main looper. Posting to it moves a caught exception from the background
     * thread to the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PassportInitializer() {
    }

    public static synchronized void initialize(Context context, Accounts properties) {
        if (DomikComponentProvider.isInitialized()) {
            return;
        }
        // The application context goes to both the reporter and the component, so neither holds on
        // to the Context the caller passed.
        Context applicationContext = context.getApplicationContext();
        IReporterInternal reporter = YandexMetricaInternal.getReporter(applicationContext, METRICA_API_KEY);
        // The new handler is given the previous default handler along with the reporter, so the
        // earlier handler is kept rather than dropped.
        Thread.setDefaultUncaughtExceptionHandler(
                new MetricaExceptionHandler(Thread.getDefaultUncaughtExceptionHandler(), reporter));
        PassportComponent component = (PassportComponent) new PassportComponent.Builder((byte) 0)
                .setContext(applicationContext)
                .setReporter(reporter)
                .setAccounts(properties)
                .build();
        // Must happen before the thread starts, because runInitialization reads the component from
        // DomikComponentProvider.
        DomikComponentProvider.setComponent(component);
        new Thread(ContextRunnable.create(applicationContext), "passport-initialization").start();
    }

    static void initializeInBackground(Context context) {
        try {
            EmptyRunnable.get().run();
        } catch (RuntimeException e) {
            // Only RuntimeExceptions are caught and posted; Errors stay on the background thread.
            MAIN.post(ExceptionRunnable.create(e));
        }
    }

    /**
     * Reads the device's accounts once, which repairs and upgrades the stored ones.
     */
    static void runInitialization() {
        // Reads the component through DomikComponentProvider, so it fails unless setComponent has
        // already run.
        DomikComponentProvider.getComponent().getAccountRetriever().getAccountsSnapshot();
    }

    static void rethrow(RuntimeException exception) {
        throw exception;
    }
}
