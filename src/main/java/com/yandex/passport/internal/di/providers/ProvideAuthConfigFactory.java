/*
 * Supplies AuthConfig objects: create captures a module plus AccountWriter and AccountRepository
 * providers, and get fetches one of each and passes them to the static
 * PassportModule.provideAuthConfig, failing on a null result.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.core.accounts.AccountWriter;
import com.yandex.passport.internal.core.accounts.AuthConfig;
import com.yandex.passport.internal.network.auth.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideAuthConfigFactory implements Factory {

    private final PassportModule module;
    private final Provider<AccountWriter> accountWriterProvider;
    private final Provider<AccountRepository> accountRepositoryProvider;


    /**
     * Parameter names differ from field names: coreHandlerProvider feeds the AccountWriter field
     * and apiProvider the AccountRepository field, so callers must pass them in that order.
     */
    private ProvideAuthConfigFactory(final PassportModule module, final Provider<AccountWriter> coreHandlerProvider, final Provider<AccountRepository> apiProvider) {
        this.module = module;
        this.accountWriterProvider = coreHandlerProvider;
        this.accountRepositoryProvider = apiProvider;
    }

    public static ProvideAuthConfigFactory create(final PassportModule passportModule, final Provider<AccountWriter> coreHandlerProvider, final Provider<AccountRepository> apiProvider) {
        return new ProvideAuthConfigFactory(passportModule, coreHandlerProvider, apiProvider);
    }

    @Override
    public final Object get() {
        // Arguments are evaluated left to right, so the writer is obtained before the repository;
        // a null from the module method throws NullPointerException.
        return (AuthConfig) Preconditions.checkNotNull(PassportModule.provideAuthConfig(accountWriterProvider.get(), accountRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
