/*
 * Assembles an ExperimentsHelper from four collaborators: an AccountRepository, Experiments,
 * ClientConfig and AccountCache. create forwards its arguments to the private constructor in the
 * same order, and the constructor stores them as providers. get resolves all four on each call
 * before invoking the static PassportModule.provideExperimentsHelper. The helper is returned only
 * if it is non-null.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.analytics.ClientConfig;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.experiments.Experiments;
import com.yandex.passport.internal.experiments.ExperimentsHelper;
import com.yandex.passport.internal.network.auth.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideExperimentsHelperFactory implements Factory {
    private final PassportModule module;
    private final Provider<AccountRepository> accountRepositoryProvider;
    private final Provider<Experiments> experimentsProvider;
    private final Provider<ClientConfig> clientConfigProvider;
    private final Provider<AccountCache> accountCacheProvider;

    /**
     * Names shift between parameters and fields: apiProvider is the repository,
     * passportUidStorageProvider the ClientConfig and passportPropertyStorageProvider the
     * AccountCache source.
     */
    private ProvideExperimentsHelperFactory(final PassportModule module,
            final Provider<AccountRepository> apiProvider,
            final Provider<Experiments> ygdLocalExperimentsDeprecatedProvider,
            final Provider<ClientConfig> passportUidStorageProvider,
            final Provider<AccountCache> passportPropertyStorageProvider
    ) {
        this.module = module;
        this.accountRepositoryProvider = apiProvider;
        this.experimentsProvider = ygdLocalExperimentsDeprecatedProvider;
        this.clientConfigProvider = passportUidStorageProvider;
        this.accountCacheProvider = passportPropertyStorageProvider;
    }

    public static ProvideExperimentsHelperFactory create(
            final PassportModule passportModule,
            final Provider<AccountRepository> apiProvider,
            final Provider<Experiments> ygdLocalExperimentsDeprecatedProvider,
            final Provider<ClientConfig> passportUidStorageProvider,
            final Provider<AccountCache> passportPropertyStorageProvider
    ) {
        return new ProvideExperimentsHelperFactory(passportModule, apiProvider, ygdLocalExperimentsDeprecatedProvider, passportUidStorageProvider, passportPropertyStorageProvider);
    }

    @Override
    public final Object get() {
        // Resolution order is repository, Experiments, ClientConfig, AccountCache, matching the
        // parameter order of provideExperimentsHelper; a null result raises NullPointerException
        // with the quoted message.
        return (ExperimentsHelper) Preconditions.checkNotNull(PassportModule.provideExperimentsHelper(accountRepositoryProvider.get(), experimentsProvider.get(), clientConfigProvider.get(), accountCacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
