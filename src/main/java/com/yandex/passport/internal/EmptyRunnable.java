/*
 * Single shared Runnable whose run calls PassportInitializer.runInitialization. Despite the name
 * it does work, and get returns the same object every time.
 */
package com.yandex.passport.internal;

final class EmptyRunnable implements Runnable {

    private static final EmptyRunnable INSTANCE = new EmptyRunnable();

    private EmptyRunnable() {
    }

    public static Runnable get() {
        return INSTANCE;
    }

    @Override
    public final void run() {
        PassportInitializer.runInitialization();
    }
}
