/*
 * Supplies AccountSynchronizer2 instances for dependency injection, the type that the
 * AccountSynchronizer and AccountIdProvider factories take through their AccountSynchronizer2
 * providers. create stores four providers, for a CoreComponent, CoreAccounts, CoreLogger and
 * CoreStore, and get() resolves each one to build the object.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.internal.db.CoreAccounts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountUpgraderFactory implements Factory {

    public static AccountUpgraderFactory create(Provider<CoreComponent> managerProvider,
                                                Provider<CoreAccounts> databaseProvider,
                                                Provider<CoreLogger> subscriptionStoreProvider,
                                                Provider<CoreStore> tokenProvider) {
        return new AccountUpgraderFactory(managerProvider, databaseProvider, subscriptionStoreProvider, tokenProvider);
    }

    /**
     * Each call constructs a new AccountSynchronizer2, resolving the providers in the order
     * CoreComponent, CoreAccounts, CoreLogger, CoreStore.
     */
    @Override
    public final Object get() {

        return new AccountSynchronizer2(managerProvider.get(),
                databaseProvider.get(),
                subscriptionStoreProvider.get(),
                tokenProvider.get());
    }

    private AccountUpgraderFactory(Provider<CoreComponent> managerProvider,
                                   Provider<CoreAccounts> databaseProvider,
                                   Provider<CoreLogger> subscriptionStoreProvider,
                                   Provider<CoreStore> tokenProvider) {

        this.managerProvider = managerProvider;
        this.databaseProvider = databaseProvider;
        this.subscriptionStoreProvider = subscriptionStoreProvider;
        this.tokenProvider = tokenProvider;
    }

    /**
     * The generic type of each provider, not its field name, shows which constructor argument it
     * fills.
     */
    private final Provider<CoreComponent> managerProvider;
    private final Provider<CoreAccounts> databaseProvider;
    private final Provider<CoreLogger> subscriptionStoreProvider;
    private final Provider<CoreStore> tokenProvider;
}
