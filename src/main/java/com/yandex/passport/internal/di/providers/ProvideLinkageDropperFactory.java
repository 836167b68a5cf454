/*
 * Produces a LinkageDropper that needs an AccountRetriever and a LinkageUpdater: get resolves both
 * providers on each call and passes them to the static PassportModule.provideLinkageDropper.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.core.accounts.AccountRetriever;
import com.yandex.passport.internal.core.linkage.LinkageDropper;
import com.yandex.passport.internal.core.linkage.LinkageUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideLinkageDropperFactory implements Factory {

    private final PassportModule module;
    private final Provider<AccountRetriever> accountRetrieverProvider;
    private final Provider<LinkageUpdater> linkageUpdaterProvider;

    /**
     * The value given as coreEntryProvider becomes the retriever source and storeProvider the
     * updater source.
     */
    private ProvideLinkageDropperFactory(final PassportModule module, final Provider<AccountRetriever> coreEntryProvider, final Provider<LinkageUpdater> storeProvider) {
        this.module = module;
        this.accountRetrieverProvider = coreEntryProvider;
        this.linkageUpdaterProvider = storeProvider;
    }

    public static ProvideLinkageDropperFactory create(final PassportModule passportModule, final Provider<AccountRetriever> coreEntryProvider, final Provider<LinkageUpdater> storeProvider) {
        return new ProvideLinkageDropperFactory(passportModule, coreEntryProvider, storeProvider);
    }

    @Override
    public final Object get() {
        // The retriever is fetched first and the updater second; if the module method returns
        // null, a NullPointerException with the quoted message is thrown instead of a value.
        return (LinkageDropper) Preconditions.checkNotNull(PassportModule.provideLinkageDropper(accountRetrieverProvider.get(), linkageUpdaterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
