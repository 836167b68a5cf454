/*
 * Supplies a LinkageUpdater built from an AccountWriter: create keeps the writer provider, and get
 * fetches the writer and calls the static PassportModule.provideLinkageUpdater.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.core.accounts.AccountWriter;
import com.yandex.passport.internal.core.linkage.LinkageUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideLinkageUpdaterFactory implements Factory {

    private final PassportModule module;
    private final Provider<AccountWriter> accountWriterProvider;


    private ProvideLinkageUpdaterFactory(final PassportModule module, final Provider<AccountWriter> coreHandlerProvider) {
        this.module = module;
        this.accountWriterProvider = coreHandlerProvider;
    }

    public static ProvideLinkageUpdaterFactory create(final PassportModule passportModule, final Provider<AccountWriter> coreHandlerProvider) {
        return new ProvideLinkageUpdaterFactory(passportModule, coreHandlerProvider);
    }

    @Override
    public final Object get() {
        // The coreHandlerProvider argument is the writer source used here; a null updater throws
        // NullPointerException rather than being returned.
        return (LinkageUpdater) Preconditions.checkNotNull(PassportModule.provideLinkageUpdater(accountWriterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
