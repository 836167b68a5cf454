/*
 * Builds a TokenStore by fetching CoreAccounts, a PassportStore and an AccountCache from their
 * providers and passing them in that order to PassportModule.provideTokenStore.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.core.token.TokenStore;
import com.yandex.passport.internal.db.CoreAccounts;
import com.yandex.passport.internal.db.PassportStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncProvider implements Factory<TokenStore> {
  private final PassportModule module;

  private final Provider<CoreAccounts> passportProvider;

  /**
   * Supplies the PassportStore. ProviderFactories.createClientInfo creates this type from a
   * Context.
   */
  private final Provider<PassportStore> cipherProvider;

  /**
   * Supplies the AccountCache, passed last.
   */
  private final Provider<AccountCache> settingsProvider;

  private SyncProvider(
      PassportModule module,
      Provider<CoreAccounts> passportProvider,
      Provider<PassportStore> cipherProvider,
      Provider<AccountCache> settingsProvider) {
    this.module = module;
    this.passportProvider = passportProvider;
    this.cipherProvider = cipherProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public TokenStore get() {
    // A failure in an earlier provider skips the later ones. A null TokenStore makes checkNotNull
    // throw NullPointerException with this message instead of returning.
    return Preconditions.checkNotNull(
        PassportModule.provideTokenStore(
            passportProvider.get(), cipherProvider.get(), settingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SyncProvider create(
      PassportModule module,
      Provider<CoreAccounts> passportProvider,
      Provider<PassportStore> cipherProvider,
      Provider<AccountCache> settingsProvider) {
    return new SyncProvider(module, passportProvider, cipherProvider, settingsProvider);
  }
}
