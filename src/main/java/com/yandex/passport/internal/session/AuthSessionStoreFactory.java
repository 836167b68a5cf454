/*
 * Lets Dagger obtain AccountsUpdater instances. create() keeps four javax.inject providers, and
 * get() asks each of them for a value at that moment and passes the values to the AccountsUpdater
 * constructor. Nothing is cached between calls.
 */
package com.yandex.passport.internal.session;

import android.content.Context;
import com.yandex.passport.internal.db.AccountStorage;
import com.yandex.passport.internal.helper.AccountsUpdater;
import com.yandex.passport.internal.sso.AccountSharingRestriction;
import com.yandex.passport.internal.sso.SsoBootstrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AccountsUpdater on each get().
 */
public final class AuthSessionStoreFactory implements Factory<AccountsUpdater> {
  private final Provider<Context> contextProvider;

  private final Provider<AccountStorage> accountStorageProvider;

  private final Provider<SsoBootstrapper> ssoBootstrapperProvider;

  private final Provider<AccountSharingRestriction> accountSharingRestrictionProvider;

  private AuthSessionStoreFactory(Provider<Context> contextProvider, Provider<AccountStorage> accountStorageProvider, Provider<SsoBootstrapper> ssoBootstrapperProvider, Provider<AccountSharingRestriction> accountSharingRestrictionProvider) {
    this.contextProvider = contextProvider;
    this.accountStorageProvider = accountStorageProvider;
    this.ssoBootstrapperProvider = ssoBootstrapperProvider;
    this.accountSharingRestrictionProvider = accountSharingRestrictionProvider;
  }

  @Override
  public AccountsUpdater get() {
    // Arguments are evaluated left to right, so the providers are asked in the order context,
    // storage, bootstrapper, restriction. If one throws, no updater is built.
    return new AccountsUpdater(contextProvider.get(), accountStorageProvider.get(), ssoBootstrapperProvider.get(), accountSharingRestrictionProvider.get());
  }

  /**
   * The only way to build the factory, since the constructor is private. A null provider is not
   * checked here and shows up only at get().
   */
  public static AuthSessionStoreFactory create(Provider<Context> contextProvider, Provider<AccountStorage> accountStorageProvider, Provider<SsoBootstrapper> ssoBootstrapperProvider, Provider<AccountSharingRestriction> accountSharingRestrictionProvider) {
    return new AuthSessionStoreFactory(contextProvider, accountStorageProvider, ssoBootstrapperProvider, accountSharingRestrictionProvider);
  }
}
