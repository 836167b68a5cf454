/*
 * Produces an AutoLoginSelector each time get() runs by handing a TokenProvider, an AccountStorage
 * and the Accounts object to PassportModule.provideAutoLoginTracker.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.Accounts;
import com.yandex.passport.internal.autologin.AutoLoginSelector;
import com.yandex.passport.internal.core.token.TokenProvider;
import com.yandex.passport.internal.db.AccountStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackerProvider implements Factory<AutoLoginSelector> {
  private final PassportModule module;

  /**
   * Supplies the TokenProvider, the type SyncManagerProvider builds.
   */
  private final Provider<TokenProvider> cipherProvider;

  /**
   * Supplies the AccountStorage, which ProviderFactories.createEventReporter creates from a
   * Context.
   */
  private final Provider<AccountStorage> settingsProvider;

  private final Provider<Accounts> accountsProvider;

  private TrackerProvider(
      PassportModule module,
      Provider<TokenProvider> cipherProvider,
      Provider<AccountStorage> settingsProvider,
      Provider<Accounts> accountsProvider) {
    this.module = module;
    this.cipherProvider = cipherProvider;
    this.settingsProvider = settingsProvider;
    this.accountsProvider = accountsProvider;
  }

  @Override
  public AutoLoginSelector get() {
    // The TokenProvider is fetched first and the Accounts last. If any provider throws, the module
    // method is skipped, and a null selector triggers NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        PassportModule.provideAutoLoginTracker(
            cipherProvider.get(), settingsProvider.get(), accountsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TrackerProvider create(
      PassportModule module,
      Provider<TokenProvider> cipherProvider,
      Provider<AccountStorage> settingsProvider,
      Provider<Accounts> accountsProvider) {
    return new TrackerProvider(module, cipherProvider, settingsProvider, accountsProvider);
  }
}
