/*
 * Singleton Callable with no state whose call() returns whatever
 * GimapIdentifierFragment.newInstance() gives on that invocation.
 */
package com.yandex.passport.internal.ui.social.gimap;

import java.util.concurrent.Callable;

final class AccountStateCallable implements Callable {
    /**
     * One shared instance serves every caller because nothing is stored per call.
     */
    private static final AccountStateCallable INSTANCE = new AccountStateCallable();

    private AccountStateCallable() {
    }

    public static Callable getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object call() {
        return GimapIdentifierFragment.newInstance();
    }
}
