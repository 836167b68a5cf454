/*
 * Builds a TokenManager from CoreAccounts, an AccountRepository, ClientConfig and an AccountCache.
 * create forwards its arguments to the private constructor, which stores the four providers. Every
 * get call resolves them and invokes the static PassportModule.provideTokenManager, failing with
 * NullPointerException on a null result.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.analytics.ClientConfig;
import com.yandex.passport.internal.db.CoreAccounts;
import com.yandex.passport.internal.core.token.TokenManager;
import com.yandex.passport.internal.network.auth.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideTokenManagerFactory implements Factory {
    private final PassportModule module;
    private final Provider<CoreAccounts> coreAccountsProvider;
    private final Provider<AccountRepository> accountRepositoryProvider;
    private final Provider<ClientConfig> clientConfigProvider;
    private final Provider<AccountCache> accountCacheProvider;

    /**
     * accountsProvider here is the CoreAccounts source, not Accounts; apiProvider is the
     * repository, passportUidStorageProvider the ClientConfig and passportPropertyStorageProvider
     * the AccountCache source.
     */
    private ProvideTokenManagerFactory(final PassportModule module, final Provider<CoreAccounts> accountsProvider, final Provider<AccountRepository> apiProvider, final Provider<ClientConfig> passportUidStorageProvider, final Provider<AccountCache> passportPropertyStorageProvider) {
        this.module = module;
        this.coreAccountsProvider = accountsProvider;
        this.accountRepositoryProvider = apiProvider;
        this.clientConfigProvider = passportUidStorageProvider;
        this.accountCacheProvider = passportPropertyStorageProvider;
    }

    public static ProvideTokenManagerFactory create(final PassportModule passportModule, final Provider<CoreAccounts> accountsProvider, final Provider<AccountRepository> apiProvider, final Provider<ClientConfig> passportUidStorageProvider, final Provider<AccountCache> passportPropertyStorageProvider) {
        return new ProvideTokenManagerFactory(passportModule, accountsProvider, apiProvider, passportUidStorageProvider, passportPropertyStorageProvider);
    }

    @Override
    public final Object get() {
        // Values are taken in the order CoreAccounts, repository, config, cache, matching
        // provideTokenManager; each call asks the providers again, so sharing of these objects
        // depends on how the providers are scoped.
        return (TokenManager) Preconditions.checkNotNull(PassportModule.provideTokenManager(coreAccountsProvider.get(), accountRepositoryProvider.get(), clientConfigProvider.get(), accountCacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
