/*
 * Produces AuthRepository instances from six injected sources. The static create method forwards
 * its seven arguments unchanged to the private constructor, which stores each provider. get then
 * asks every provider for a value in a fixed order and passes the six results to
 * PassportModule.provideAuthRepository. A null return is turned into a NullPointerException rather
 * than handed to the graph.
 */
package com.yandex.passport.internal.di.providers;

import android.content.Context;

import com.yandex.passport.internal.Accounts;
import com.yandex.passport.internal.analytics.ClientConfig;
import com.yandex.passport.internal.db.CoreAccounts;
import com.yandex.passport.internal.core.accounts.AccountIdProvider;
import com.yandex.passport.internal.repository.AuthRepository;
import com.yandex.passport.internal.network.auth.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideAuthRepositoryFactory implements Factory {
    private final PassportModule module;
    private final Provider<AccountRepository> accountRepositoryProvider;
    private final Provider<ClientConfig> clientConfigProvider;
    private final Provider<AccountIdProvider> coreFactoryProvider;
    private final Provider<Accounts> accountsProvider;
    private final Provider<Context> contextProvider;
    private final Provider<CoreAccounts> coreAccountsProvider;

    /**
     * Mapping is by position: passportUidStorageProvider becomes the ClientConfig source and
     * accountsProvider2 the CoreAccounts source, while accountsProvider is the separate Accounts
     * source.
     */
    private ProvideAuthRepositoryFactory(final PassportModule module, final Provider<AccountRepository> apiProvider, final Provider<ClientConfig> passportUidStorageProvider, final Provider<AccountIdProvider> coreFactoryProvider, final Provider<Accounts> accountsProvider, final Provider<Context> contextProvider, final Provider<CoreAccounts> accountsProvider2) {
        this.module = module;
        this.accountRepositoryProvider = apiProvider;
        this.clientConfigProvider = passportUidStorageProvider;
        this.coreFactoryProvider = coreFactoryProvider;
        this.accountsProvider = accountsProvider;
        this.contextProvider = contextProvider;
        this.coreAccountsProvider = accountsProvider2;
    }

    public static ProvideAuthRepositoryFactory create(final PassportModule passportModule, final Provider<AccountRepository> apiProvider, final Provider<ClientConfig> passportUidStorageProvider, final Provider<AccountIdProvider> coreFactoryProvider, final Provider<Accounts> accountsProvider, final Provider<Context> contextProvider, final Provider<CoreAccounts> accountsProvider2) {
        return new ProvideAuthRepositoryFactory(passportModule, apiProvider, passportUidStorageProvider, coreFactoryProvider, accountsProvider, contextProvider, accountsProvider2);
    }

    @Override
    public final Object get() {
        // Providers are queried on every call, in the order repository, config, AccountIdProvider,
        // Accounts, Context, CoreAccounts; if one throws, the later ones are not asked and no
        // repository is built.
        return (AuthRepository) Preconditions.checkNotNull(PassportModule.provideAuthRepository(accountRepositoryProvider.get(), clientConfigProvider.get(), coreFactoryProvider.get(), accountsProvider.get(), contextProvider.get(), coreAccountsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
