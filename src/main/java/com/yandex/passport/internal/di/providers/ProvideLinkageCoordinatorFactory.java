/*
 * Supplies a LinkageCoordinator that draws on five collaborators: account reading and writing, an
 * AccountRepository, a LinkageUpdater and ClientConfig. The static create passes its arguments
 * straight to the private constructor, which keeps each as a provider. Every get call resolves all
 * five and hands them to the static PassportModule.provideLinkageCoordinator, and a null result
 * stops with a NullPointerException.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.analytics.ClientConfig;
import com.yandex.passport.internal.core.accounts.AccountRetriever;
import com.yandex.passport.internal.core.accounts.AccountWriter;
import com.yandex.passport.internal.core.linkage.LinkageCoordinator;
import com.yandex.passport.internal.core.linkage.LinkageUpdater;
import com.yandex.passport.internal.network.auth.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideLinkageCoordinatorFactory implements Factory {
    private final PassportModule module;
    private final Provider<AccountRetriever> accountRetrieverProvider;
    private final Provider<AccountWriter> accountWriterProvider;
    private final Provider<AccountRepository> accountRepositoryProvider;
    private final Provider<LinkageUpdater> linkageUpdaterProvider;
    private final Provider<ClientConfig> clientConfigProvider;

    /**
     * Parameter-to-field mapping: coreEntryProvider is the retriever, coreHandlerProvider the
     * writer, apiProvider the repository, storeProvider the LinkageUpdater and
     * passportUidStorageProvider the ClientConfig source.
     */
    private ProvideLinkageCoordinatorFactory(final PassportModule module, final Provider<AccountRetriever> coreEntryProvider, final Provider<AccountWriter> coreHandlerProvider, final Provider<AccountRepository> apiProvider, final Provider<LinkageUpdater> storeProvider, final Provider<ClientConfig> passportUidStorageProvider) {
        this.module = module;
        this.accountRetrieverProvider = coreEntryProvider;
        this.accountWriterProvider = coreHandlerProvider;
        this.accountRepositoryProvider = apiProvider;
        this.linkageUpdaterProvider = storeProvider;
        this.clientConfigProvider = passportUidStorageProvider;
    }

    public static ProvideLinkageCoordinatorFactory create(final PassportModule passportModule, final Provider<AccountRetriever> coreEntryProvider, final Provider<AccountWriter> coreHandlerProvider, final Provider<AccountRepository> apiProvider, final Provider<LinkageUpdater> storeProvider, final Provider<ClientConfig> passportUidStorageProvider) {
        return new ProvideLinkageCoordinatorFactory(passportModule, coreEntryProvider, coreHandlerProvider, apiProvider, storeProvider, passportUidStorageProvider);
    }

    @Override
    public final Object get() {
        // Providers are asked in the order retriever, writer, repository, updater, config; if the
        // updater comes from ProvideLinkageUpdaterFactory, an AccountWriter is requested once more
        // through that path.
        return (LinkageCoordinator) Preconditions.checkNotNull(PassportModule.provideLinkageCoordinator(accountRetrieverProvider.get(), accountWriterProvider.get(), accountRepositoryProvider.get(), linkageUpdaterProvider.get(), clientConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
