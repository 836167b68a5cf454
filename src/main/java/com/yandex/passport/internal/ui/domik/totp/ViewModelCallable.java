/*
 * A stateless singleton Callable. create always returns the same INSTANCE, and every call builds a
 * new TotpFragment, so sharing the instance costs nothing.
 */
package com.yandex.passport.internal.ui.domik.totp;

import java.util.concurrent.Callable;

/**
 * Shared factory that creates a new TotpFragment on each call.
 */
final class ViewModelCallable implements Callable {

    private static final ViewModelCallable INSTANCE = new ViewModelCallable();

    private ViewModelCallable() {
    }

    public static Callable create() {
        return INSTANCE;
    }

    @Override
    public Object call() {
        return new TotpFragment();
    }
}
