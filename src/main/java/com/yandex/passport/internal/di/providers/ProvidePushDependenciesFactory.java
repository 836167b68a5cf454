/*
 * Collects six collaborators into a PushDependencies object: Accounts, a CoreBridge, an
 * AccountRetriever, an AccountWriter, an AccountRepository and ClientConfig. create hands its
 * arguments unchanged to the private constructor, which stores them as providers. Each get call
 * resolves all six and passes them to the static PassportModule.providePushDependencies. A null
 * result is rejected with a NullPointerException.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.Accounts;
import com.yandex.passport.internal.analytics.ClientConfig;
import com.yandex.passport.internal.db.CoreBridge;
import com.yandex.passport.internal.core.accounts.AccountRetriever;
import com.yandex.passport.internal.core.accounts.AccountWriter;
import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.push.PushDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePushDependenciesFactory implements Factory {
    private final PassportModule module;
    private final Provider<Accounts> accountsProvider;
    private final Provider<CoreBridge> coreBridgeProvider;
    private final Provider<AccountRetriever> accountRetrieverProvider;
    private final Provider<AccountWriter> accountWriterProvider;
    private final Provider<AccountRepository> accountRepositoryProvider;
    private final Provider<ClientConfig> clientConfigProvider;

    /**
     * Parameters map to fields by position: ygdPassportCoreProvider feeds the CoreBridge,
     * coreEntryProvider the retriever, coreHandlerProvider the writer, apiProvider the repository
     * and passportUidStorageProvider the ClientConfig source.
     */
    private ProvidePushDependenciesFactory(final PassportModule module,
            final Provider<Accounts> accountsProvider, final Provider<CoreBridge> ygdPassportCoreProvider,
            final Provider<AccountRetriever> coreEntryProvider,
            final Provider<AccountWriter> coreHandlerProvider,
            final Provider<AccountRepository> apiProvider,
            final Provider<ClientConfig> passportUidStorageProvider
    ) {
        this.module = module;
        this.accountsProvider = accountsProvider;
        this.coreBridgeProvider = ygdPassportCoreProvider;
        this.accountRetrieverProvider = coreEntryProvider;
        this.accountWriterProvider = coreHandlerProvider;
        this.accountRepositoryProvider = apiProvider;
        this.clientConfigProvider = passportUidStorageProvider;
    }

    public static ProvidePushDependenciesFactory create(
            final PassportModule passportModule,
            final Provider<Accounts> accountsProvider, final Provider<CoreBridge> ygdPassportCoreProvider,
            final Provider<AccountRetriever> coreEntryProvider,
            final Provider<AccountWriter> coreHandlerProvider,
            final Provider<AccountRepository> apiProvider,
            final Provider<ClientConfig> passportUidStorageProvider
    ) {
        // No provider is called while the factory is created; values are fetched only when get
        // runs.
        return new ProvidePushDependenciesFactory(passportModule, accountsProvider, ygdPassportCoreProvider, coreEntryProvider, coreHandlerProvider, apiProvider, passportUidStorageProvider);
    }

    @Override
    public final Object get() {
        // Resolution order is Accounts, CoreBridge, retriever, writer, repository, config,
        // matching providePushDependencies; a provider that throws stops the later ones from being
        // asked and leaves no PushDependencies built.
        return (PushDependencies) Preconditions.checkNotNull(PassportModule.providePushDependencies(accountsProvider.get(), coreBridgeProvider.get(), accountRetrieverProvider.get(), accountWriterProvider.get(), accountRepositoryProvider.get(), clientConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
