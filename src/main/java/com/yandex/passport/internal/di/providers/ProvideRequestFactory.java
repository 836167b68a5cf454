/*
 * Dagger factory that builds an ErrorMapper from the provided ClientMessenger via
 * NetworkProviders.newAuthRequest; ErrorMapper is the type the ApiContext builders take as their
 * last argument.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.analytics.ClientMessenger;
import com.yandex.passport.internal.analytics.ErrorMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideRequestFactory implements Factory<ErrorMapper> {
  private final NetworkProviders networkProviders;

  private final Provider<ClientMessenger> accountsProvider;

  private ProvideRequestFactory(NetworkProviders networkProviders,
      Provider<ClientMessenger> accountsProvider) {
    this.networkProviders = networkProviders;
    this.accountsProvider = accountsProvider;
  }

  @Override
  public ErrorMapper get() {
    // Each get() builds a new ErrorMapper. A null return throws NullPointerException.
    return Preconditions.checkNotNull(NetworkProviders.newAuthRequest(accountsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideRequestFactory create(NetworkProviders networkProviders,
      Provider<ClientMessenger> accountsProvider) {
    return new ProvideRequestFactory(networkProviders, accountsProvider);
  }
}
