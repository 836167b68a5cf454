/*
 * A Dagger Factory for AccountSynchronizer2. create stores four javax.inject Providers. Each get
 * asks every provider for its value and passes the values, in order, to the AccountSynchronizer2
 * constructor.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.internal.db.CoreAccounts;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AccountSynchronizer2 on each get().
 */
public final class AuthFlowFactory implements Factory<AccountSynchronizer2> {
  /**
   * get() matches each field to a constructor argument by position, so the field names have no
   * effect on the wiring.
   */
  private final Provider<CoreComponent> androidAccountManagerHelperProvider;

  private final Provider<CoreAccounts> databaseHelperProvider;

  private final Provider<CoreLogger> accountsBackuperProvider;

  private final Provider<CoreStore> corruptedAccountRepairerProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private AuthFlowFactory(Provider<CoreComponent> androidAccountManagerHelperProvider, Provider<CoreAccounts> databaseHelperProvider, Provider<CoreLogger> accountsBackuperProvider, Provider<CoreStore> corruptedAccountRepairerProvider) {
    this.androidAccountManagerHelperProvider = androidAccountManagerHelperProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.accountsBackuperProvider = accountsBackuperProvider;
    this.corruptedAccountRepairerProvider = corruptedAccountRepairerProvider;
  }

  @Override
  public AccountSynchronizer2 get() {
    // Nothing is cached: the providers are asked on every call, and whether they return shared
    // instances depends on their own scope.
    return new AccountSynchronizer2(androidAccountManagerHelperProvider.get(), databaseHelperProvider.get(), accountsBackuperProvider.get(), corruptedAccountRepairerProvider.get());
  }

  public static AuthFlowFactory create(Provider<CoreComponent> androidAccountManagerHelperProvider, Provider<CoreAccounts> databaseHelperProvider, Provider<CoreLogger> accountsBackuperProvider, Provider<CoreStore> corruptedAccountRepairerProvider) {
    return new AuthFlowFactory(androidAccountManagerHelperProvider, databaseHelperProvider, accountsBackuperProvider, corruptedAccountRepairerProvider);
  }
}
