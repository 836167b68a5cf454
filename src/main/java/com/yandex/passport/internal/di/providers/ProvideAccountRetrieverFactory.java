/*
 * Adapts the static PassportModule.provideAccountRetriever to a Provider. Each get() fetches an
 * AccountSynchronizer2 and an AccountsUpdater and passes them in that order. The module instance
 * is stored, but the call is static, so the module does not affect the result.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.core.accounts.AccountRetriever;
import com.yandex.passport.internal.core.accounts.AccountSynchronizer2;
import com.yandex.passport.internal.helper.AccountsUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the AccountRetriever through provideAccountRetriever.
 */
public final class ProvideAccountRetrieverFactory implements Factory<AccountRetriever> {
  private final PassportModule module;

  private final Provider<AccountSynchronizer2> coreDataSourceProvider;

  private final Provider<AccountsUpdater> accountsUpdaterProvider;

  private ProvideAccountRetrieverFactory(PassportModule module, Provider<AccountSynchronizer2> coreDataSourceProvider, Provider<AccountsUpdater> accountsUpdaterProvider) {
    this.module = module;
    this.coreDataSourceProvider = coreDataSourceProvider;
    this.accountsUpdaterProvider = accountsUpdaterProvider;
  }

  @Override
  public AccountRetriever get() {
    // checkNotNull turns a null from the module method into an exception with this message, so
    // callers never receive null. Nothing is cached, so each call returns whatever the module
    // method builds.
    return Preconditions.checkNotNull(PassportModule.provideAccountRetriever(coreDataSourceProvider.get(), accountsUpdaterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideAccountRetrieverFactory create(PassportModule module, Provider<AccountSynchronizer2> coreDataSourceProvider, Provider<AccountsUpdater> accountsUpdaterProvider) {
    return new ProvideAccountRetrieverFactory(module, coreDataSourceProvider, accountsUpdaterProvider);
  }
}
