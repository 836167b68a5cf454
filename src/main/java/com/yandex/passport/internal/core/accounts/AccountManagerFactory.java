/*
 * Holds three injected providers, for an AccountWriter, an AccountSynchronizer2 and an
 * AccountCache, which create hands to the private constructor. get() later turns them into the
 * arguments of a new AccountIdProvider.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.internal.analytics.AccountCache;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that returns a fresh AccountIdProvider from the current provider values on every
 * get() call.
 */
public final class AccountManagerFactory implements Factory {

    /**
     * Stores the providers without calling them; each one is first resolved inside get().
     */
    public static AccountManagerFactory create(Provider<AccountWriter> clientProvider,
                                               Provider<AccountSynchronizer2> storeProvider,
                                               Provider<AccountCache> settingsProvider) {

        return new AccountManagerFactory(clientProvider, storeProvider, settingsProvider);
    }

    @Override
    public final Object get() {

        // Argument order must match the AccountIdProvider constructor: AccountWriter,
        // AccountSynchronizer2, AccountCache.
        return new AccountIdProvider(clientProvider.get(),
                storeProvider.get(),
                settingsProvider.get());
    }

    private AccountManagerFactory(Provider<AccountWriter> clientProvider,
                                  Provider<AccountSynchronizer2> storeProvider,
                                  Provider<AccountCache> settingsProvider) {

        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Kept as providers rather than resolved values, so every get() uses whatever each provider
     * supplies at that moment.
     */
    private final Provider<AccountWriter> clientProvider;
    private final Provider<AccountSynchronizer2> storeProvider;
    private final Provider<AccountCache> settingsProvider;
}
