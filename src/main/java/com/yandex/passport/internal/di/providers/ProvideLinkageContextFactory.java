/*
 * Builds a LinkageContext from an AccountRetriever and a DefaultHelper: create stores both
 * providers alongside the module, and get resolves them and calls the static
 * PassportModule.provideLinkageContext, refusing a null result.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.DefaultHelper;
import com.yandex.passport.internal.core.accounts.AccountRetriever;
import com.yandex.passport.internal.core.linkage.LinkageContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideLinkageContextFactory implements Factory {

    private final PassportModule module;
    private final Provider<AccountRetriever> accountRetrieverProvider;
    private final Provider<DefaultHelper> defaultHelperProvider;


    /**
     * coreEntryProvider supplies the AccountRetriever and settingsProvider the DefaultHelper; the
     * constructor is private, so instances come only through create.
     */
    private ProvideLinkageContextFactory(final PassportModule module, final Provider<AccountRetriever> coreEntryProvider, final Provider<DefaultHelper> settingsProvider) {
        this.module = module;
        this.accountRetrieverProvider = coreEntryProvider;
        this.defaultHelperProvider = settingsProvider;
    }

    public static ProvideLinkageContextFactory create(final PassportModule passportModule, final Provider<AccountRetriever> coreEntryProvider, final Provider<DefaultHelper> settingsProvider) {
        return new ProvideLinkageContextFactory(passportModule, coreEntryProvider, settingsProvider);
    }

    @Override
    public final Object get() {
        // The retriever is obtained before the helper, and a null LinkageContext becomes a
        // NullPointerException carrying the quoted message.
        return (LinkageContext) Preconditions.checkNotNull(PassportModule.provideLinkageContext(accountRetrieverProvider.get(), defaultHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
