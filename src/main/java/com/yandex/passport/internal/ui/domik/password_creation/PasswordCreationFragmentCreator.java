/*
 * A single shared instance, reached through getInstance, acts as a Callable factory; every call
 * returns a new fragment, so nothing is shared between the screens it creates.
 */
package com.yandex.passport.internal.ui.domik.password_creation;

import java.util.concurrent.Callable;

/**
 * Shared factory that creates a new PasswordCreationFragment on each call.
 */
final class PasswordCreationFragmentCreator implements Callable {

    private static final PasswordCreationFragmentCreator INSTANCE = new PasswordCreationFragmentCreator();

    private PasswordCreationFragmentCreator() {
    }

    public static Callable getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call() {
        return new PasswordCreationFragment();
    }
}
