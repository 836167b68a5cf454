/*
 * Builds an AccountCache on demand for the dependency graph: create wraps a PassportModule and a
 * ClientMessenger provider, and each get call pulls a ClientMessenger, hands it to the static
 * PassportModule.provideAccountCache, and rejects a null result.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.analytics.ClientMessenger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideAccountCacheFactory implements Factory {
    private final PassportModule module;
    private final Provider<ClientMessenger> clientMessengerProvider;

    /**
     * The argument passed as uidStorageProvider is stored as the ClientMessenger source.
     */
    private ProvideAccountCacheFactory(final PassportModule module,
            final Provider<ClientMessenger> uidStorageProvider) {
        this.module = module;
        this.clientMessengerProvider = uidStorageProvider;
    }

    public static ProvideAccountCacheFactory create(
            final PassportModule passportModule,
            final Provider<ClientMessenger> uidStorageProvider
    ) {
        return new ProvideAccountCacheFactory(passportModule, uidStorageProvider);
    }

    @Override
    public final Object get() {
        // A null result throws NullPointerException with the quoted message instead of being
        // returned.
        return (AccountCache) Preconditions.checkNotNull(PassportModule.provideAccountCache(this.clientMessengerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
