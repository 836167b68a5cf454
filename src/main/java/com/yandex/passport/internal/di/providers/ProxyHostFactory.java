/*
 * Supplies a String binding computed by the static NetworkProviders.buildBackendUrl from the
 * Accounts fetched on each get(). The value is recomputed on every call, and a null result becomes
 * a NullPointerException through checkNotNull.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.Accounts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProxyHostFactory implements Factory<String> {
  private final NetworkProviders module;

  private final Provider<Accounts> accountsProvider;

  private ProxyHostFactory(NetworkProviders module, Provider<Accounts> accountsProvider) {
    this.module = module;
    this.accountsProvider = accountsProvider;
  }

  public static ProxyHostFactory create(NetworkProviders module, Provider<Accounts> accountsProvider) {
    return new ProxyHostFactory(module, accountsProvider);
  }

  @Override
  public final String get() {
    return Preconditions.checkNotNull(NetworkProviders.buildBackendUrl(accountsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
