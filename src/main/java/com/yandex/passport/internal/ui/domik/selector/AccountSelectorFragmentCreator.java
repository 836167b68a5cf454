/*
 * Singleton Callable that yields a new, unconfigured AccountSelectorFragment on every call; the
 * shared instance itself holds no state.
 */
package com.yandex.passport.internal.ui.domik.selector;

import java.util.concurrent.Callable;

final class AccountSelectorFragmentCreator implements Callable {

    private static final AccountSelectorFragmentCreator INSTANCE = new AccountSelectorFragmentCreator();

    private AccountSelectorFragmentCreator() {
    }


    public static Callable getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call() {
        return new AccountSelectorFragment();
    }
}
