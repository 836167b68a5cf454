/*
 * getInstance-style access returns one shared, stateless instance; each call builds a new
 * fragment, so callers never receive the same fragment twice from it.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import java.util.concurrent.Callable;

/**
 * Shared factory that creates a new IdentifierSmartLockFragment on each call.
 */
final class SmartLockFragmentCreator implements Callable {

    private static final SmartLockFragmentCreator INSTANCE = new SmartLockFragmentCreator();

    private SmartLockFragmentCreator() {
    }

    public static Callable create() {
        return INSTANCE;
    }

    @Override
    public Object call() {
        return new IdentifierSmartLockFragment();
    }
}
