/*
 * Builds AccountSynchronizer objects for dependency injection from four injected providers: a
 * Context, an AccountSynchronizer2, an AccountWriter and an AccountCache. The static create method
 * passes the providers to the private constructor, and get() resolves them into a new synchronizer
 * on each call.
 */
package com.yandex.passport.internal.core.accounts;

import android.content.Context;

import com.yandex.passport.internal.analytics.AccountCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountManagerContextFactory implements Factory {

    /**
     * Only stores the providers and calls none of them, so no dependency is resolved until get().
     */
    public static AccountManagerContextFactory create(Provider<Context> contextProvider,
                                                      Provider<AccountSynchronizer2> storeProvider,
                                                      Provider<AccountWriter> clientProvider,
                                                      Provider<AccountCache> settingsProvider) {

        return new AccountManagerContextFactory(contextProvider, storeProvider, clientProvider, settingsProvider);
    }

    /**
     * Each call asks every provider once, in the order Context, AccountSynchronizer2,
     * AccountWriter, AccountCache, and returns a new AccountSynchronizer; whether its arguments
     * are shared between calls depends on each provider.
     */
    @Override
    public final Object get() {

        return new AccountSynchronizer(contextProvider.get(),
                storeProvider.get(),
                clientProvider.get(),
                settingsProvider.get());
    }

    private AccountManagerContextFactory(Provider<Context> contextProvider,
                                        Provider<AccountSynchronizer2> storeProvider,
                                        Provider<AccountWriter> clientProvider,
                                        Provider<AccountCache> settingsProvider) {

        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.clientProvider = clientProvider;
        this.settingsProvider = settingsProvider;
    }

    private final Provider<Context> contextProvider;
    private final Provider<AccountSynchronizer2> storeProvider;
    private final Provider<AccountWriter> clientProvider;
    private final Provider<AccountCache> settingsProvider;
}
