/*
 * Supplies a PushRegistrationScheduler built from a Context and the Accounts: get resolves both
 * providers and passes them to the static PassportModule.providePushRegistrationScheduler,
 * refusing a null result.
 */
package com.yandex.passport.internal.di.providers;

import android.content.Context;

import com.yandex.passport.internal.Accounts;
import com.yandex.passport.internal.push.PushRegistrationScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePushRegistrationSchedulerFactory implements Factory {
    private final PassportModule module;
    private final Provider<Context> contextProvider;
    private final Provider<Accounts> accountsProvider;

    /**
     * Both providers keep their parameter names, and the module instance is stored as passed to
     * create.
     */
    private ProvidePushRegistrationSchedulerFactory(final PassportModule module,
            final Provider<Context> contextProvider, final Provider<Accounts> accountsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.accountsProvider = accountsProvider;
    }

    public static ProvidePushRegistrationSchedulerFactory create(
            final PassportModule passportModule,
            final Provider<Context> contextProvider, final Provider<Accounts> accountsProvider
    ) {
        return new ProvidePushRegistrationSchedulerFactory(passportModule, contextProvider, accountsProvider);
    }

    @Override
    public final Object get() {
        // Context is requested before Accounts; a null scheduler triggers a NullPointerException
        // carrying the quoted message instead of being returned.
        return (PushRegistrationScheduler) Preconditions.checkNotNull(PassportModule.providePushRegistrationScheduler(contextProvider.get(), accountsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
