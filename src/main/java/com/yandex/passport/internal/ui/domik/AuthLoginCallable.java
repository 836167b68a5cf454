/*
 * Defers building the identifier screen. Each time call runs, it creates a new IdentifierFragment
 * for the stored track with a null error code, so nothing is built until the screen is needed.
 */
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.ui.domik.identifier.IdentifierFragment;

import java.util.concurrent.Callable;

/**
 * Builds the sign-in screen (the login form) for a track, with no error shown, when the screen is
 * actually shown.
 */
public final class AuthLoginCallable implements Callable {
    private final DomikResult result;

    private AuthLoginCallable(DomikResult result) {
        this.result = result;
    }

    public static Callable create(DomikResult result) {
        return new AuthLoginCallable(result);
    }

    @Override
    public final Object call() {
        return IdentifierFragment.newInstance(result, (com.yandex.passport.internal.ui.ErrorCode) null);
    }
}
