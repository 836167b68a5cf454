/*
 * Builds a SettingsHolder by forwarding six inputs to PassportModule.provideSettingsHolder: a
 * Context, an AccountStorage, CoreAccounts, an AccountCache, Accounts and a PassportStore.
 * ProviderFactories has methods that create the AccountStorage, CoreAccounts and PassportStore
 * types from a Context. Each get() repeats every lookup and the module call.
 */
package com.yandex.passport.internal.di.providers;

import android.content.Context;

import com.yandex.passport.internal.Accounts;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.analytics.SettingsHolder;
import com.yandex.passport.internal.db.AccountStorage;
import com.yandex.passport.internal.db.CoreAccounts;
import com.yandex.passport.internal.db.PassportStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperimentsProvider implements Factory<SettingsHolder> {
  private final PassportModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the AccountStorage, the second argument to provideSettingsHolder.
   */
  private final Provider<AccountStorage> cipherStoreProvider;

  /**
   * Supplies the CoreAccounts store, the third argument.
   */
  private final Provider<CoreAccounts> passportStoreProvider;

  private final Provider<AccountCache> clientSettingsProvider;

  private final Provider<Accounts> accountsProvider;

  /**
   * Supplies the PassportStore, passed last.
   */
  private final Provider<PassportStore> cipherProvider;

  private ExperimentsProvider(
      PassportModule module,
      Provider<Context> contextProvider,
      Provider<AccountStorage> cipherStoreProvider,
      Provider<CoreAccounts> passportStoreProvider,
      Provider<AccountCache> clientSettingsProvider,
      Provider<Accounts> accountsProvider,
      Provider<PassportStore> cipherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cipherStoreProvider = cipherStoreProvider;
    this.passportStoreProvider = passportStoreProvider;
    this.clientSettingsProvider = clientSettingsProvider;
    this.accountsProvider = accountsProvider;
    this.cipherProvider = cipherProvider;
  }

  @Override
  public SettingsHolder get() {
    // All six providers are queried left to right before the module method runs. Because every
    // type differs, a misordered call fails to compile rather than silently swapping values. A
    // null holder triggers NullPointerException with this message.
    return Preconditions.checkNotNull(
        PassportModule.provideSettingsHolder(
            contextProvider.get(),
            cipherStoreProvider.get(),
            passportStoreProvider.get(),
            clientSettingsProvider.get(),
            accountsProvider.get(),
            cipherProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExperimentsProvider create(
      PassportModule module,
      Provider<Context> contextProvider,
      Provider<AccountStorage> cipherStoreProvider,
      Provider<CoreAccounts> passportStoreProvider,
      Provider<AccountCache> clientSettingsProvider,
      Provider<Accounts> accountsProvider,
      Provider<PassportStore> cipherProvider) {
    return new ExperimentsProvider(
        module,
        contextProvider,
        cipherStoreProvider,
        passportStoreProvider,
        clientSettingsProvider,
        accountsProvider,
        cipherProvider);
  }
}
