/*
 * Supplies CoreAccounts from a Context: unlike its neighbours it is bound to ProviderFactories
 * rather than PassportModule, and get passes the current Context to the static
 * ProviderFactories.provideCoreAccounts.
 */
package com.yandex.passport.internal.di.providers;

import android.content.Context;

import com.yandex.passport.internal.db.CoreAccounts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCoreAccountsFactory implements Factory {

    private final ProviderFactories module;
    private final Provider<Context> contextProvider;

    private ProvideCoreAccountsFactory(final ProviderFactories factories, final Provider<Context> contextProvider) {
        this.module = factories;
        this.contextProvider = contextProvider;
    }

    public static ProvideCoreAccountsFactory create(final ProviderFactories factories, final Provider<Context> contextProvider) {
        return new ProvideCoreAccountsFactory(factories, contextProvider);
    }

    @Override
    public final Object get() {
        // Only a non-null CoreAccounts leaves this method; null becomes a NullPointerException
        // carrying the quoted text.
        return (CoreAccounts) Preconditions.checkNotNull(ProviderFactories.provideCoreAccounts(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
