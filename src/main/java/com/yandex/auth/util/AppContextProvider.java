/*
 * Process-wide singleton; getInstance throws IllegalStateException until init has run.
 */
package com.yandex.auth.util;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The application context of the account manager, set once by init and handed to the code that
 * has no context of its own (the network channels, the V2 manager, the sync services).
 */
public class AppContextProvider extends ContextWrapper {
    private static volatile AppContextProvider instance;

    private AppContextProvider(Context base) {
        super(base);
    }

    /**
     * Later calls keep the first context.
     */
    public static void init(Context context) {
        // Double-checked locking. The volatile field lets the unlocked check see a fully built
        // instance, and the lock keeps two threads from both creating one.
        if (instance == null) {
            synchronized (AppContextProvider.class) {
                if (instance == null) {
                    Context app = context.getApplicationContext();
                    // The application context outlives any activity passed in; the passed context
                    // is kept only when it has no application context.
                    instance = new AppContextProvider(app != null ? app : context);
                }
            }
        }
    }

    public static AppContextProvider getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AppContextProvider.init was not called");
        }
        return instance;
    }
}
