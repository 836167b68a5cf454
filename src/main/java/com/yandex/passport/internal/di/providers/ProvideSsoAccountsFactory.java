/*
 * get() passes the current Accounts and ExperimentsFlags to
 * PassportModule.provideExperimentsStorage and returns the AccountSharingRestriction it builds,
 * throwing if that result is null.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.Accounts;
import com.yandex.passport.internal.experiments.ExperimentsFlags;
import com.yandex.passport.internal.sso.AccountSharingRestriction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for AccountSharingRestriction, combining Accounts with ExperimentsFlags.
 */
public final class ProvideSsoAccountsFactory implements Factory<AccountSharingRestriction> {
  private final PassportModule module;

  private final Provider<Accounts> accountsProvider;

  private final Provider<ExperimentsFlags> experimentsProvider;

  private ProvideSsoAccountsFactory(PassportModule module, Provider<Accounts> accountsProvider,
      Provider<ExperimentsFlags> experimentsProvider) {
    this.module = module;
    this.accountsProvider = accountsProvider;
    this.experimentsProvider = experimentsProvider;
  }

  @Override
  public AccountSharingRestriction get() {
    // Both providers are queried on every call, Accounts first. A null result makes checkNotNull
    // throw NullPointerException with the message shown, so this method never returns null.
    return Preconditions.checkNotNull(PassportModule.provideExperimentsStorage(accountsProvider.get(), experimentsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The only way to get an instance, since the constructor is private.
   */
  public static ProvideSsoAccountsFactory create(PassportModule module,
      Provider<Accounts> accountsProvider, Provider<ExperimentsFlags> experimentsProvider) {
    return new ProvideSsoAccountsFactory(module, accountsProvider, experimentsProvider);
  }
}
