/*
 * Yields an AuthProvider built by PassportModule.provideCoreAccountAuth from a Context, an
 * AccountRetriever and a TokenProvider, each fetched from its provider at the moment get() runs.
 */
package com.yandex.passport.internal.di.providers;

import android.content.Context;

import com.yandex.passport.internal.core.accounts.AccountRetriever;
import com.yandex.passport.internal.core.auth.AuthProvider;
import com.yandex.passport.internal.core.token.TokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthProviderFactory implements Factory<AuthProvider> {
  private final PassportModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccountRetriever> coreSettingsProvider;

  /**
   * Supplies the TokenProvider, the type that SyncManagerProvider in this package produces.
   */
  private final Provider<TokenProvider> cipherProvider;

  private AuthProviderFactory(
      PassportModule module,
      Provider<Context> contextProvider,
      Provider<AccountRetriever> coreSettingsProvider,
      Provider<TokenProvider> cipherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.coreSettingsProvider = coreSettingsProvider;
    this.cipherProvider = cipherProvider;
  }

  @Override
  public AuthProvider get() {
    // Providers are queried in the order Context, AccountRetriever, TokenProvider, so a failure in
    // an earlier one means later ones are never asked. A null return is rejected with
    // NullPointerException.
    return Preconditions.checkNotNull(
        PassportModule.provideCoreAccountAuth(
            contextProvider.get(), coreSettingsProvider.get(), cipherProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthProviderFactory create(
      PassportModule module,
      Provider<Context> contextProvider,
      Provider<AccountRetriever> coreSettingsProvider,
      Provider<TokenProvider> cipherProvider) {
    return new AuthProviderFactory(module, contextProvider, coreSettingsProvider, cipherProvider);
  }
}
