/*
 * Builds a LinkageCreator from an AccountRetriever, a DefaultHelper and a LinkageUpdater. Each get
 * call resolves the three providers and passes their values to the static
 * PassportModule.provideLinkageCreator. create and the private constructor only capture the
 * providers and the module.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.DefaultHelper;
import com.yandex.passport.internal.core.accounts.AccountRetriever;
import com.yandex.passport.internal.core.linkage.LinkageCreator;
import com.yandex.passport.internal.core.linkage.LinkageUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideLinkageCreatorFactory implements Factory {
    private final PassportModule module;
    private final Provider<AccountRetriever> accountRetrieverProvider;
    private final Provider<DefaultHelper> defaultHelperProvider;
    private final Provider<LinkageUpdater> linkageUpdaterProvider;

    /**
     * coreEntryProvider feeds the retriever, settingsProvider the DefaultHelper and storeProvider
     * the LinkageUpdater, matching the argument order of create.
     */
    private ProvideLinkageCreatorFactory(final PassportModule module, final Provider<AccountRetriever> coreEntryProvider, final Provider<DefaultHelper> settingsProvider, final Provider<LinkageUpdater> storeProvider) {
        this.module = module;
        this.accountRetrieverProvider = coreEntryProvider;
        this.defaultHelperProvider = settingsProvider;
        this.linkageUpdaterProvider = storeProvider;
    }

    public static ProvideLinkageCreatorFactory create(final PassportModule passportModule, final Provider<AccountRetriever> coreEntryProvider, final Provider<DefaultHelper> settingsProvider, final Provider<LinkageUpdater> storeProvider) {
        return new ProvideLinkageCreatorFactory(passportModule, coreEntryProvider, settingsProvider, storeProvider);
    }

    @Override
    public final Object get() {
        // Values are fetched in the order retriever, helper, updater; a null LinkageCreator
        // results in a NullPointerException with the quoted text.
        return (LinkageCreator) Preconditions.checkNotNull(PassportModule.provideLinkageCreator(accountRetrieverProvider.get(), defaultHelperProvider.get(), linkageUpdaterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
