/*
 * Dagger factory for BackendClient: each get() pulls a ClientMessenger and a DefaultHelper from
 * its providers and passes them, in that order, to NetworkProviders.newApiClient.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.DefaultHelper;
import com.yandex.passport.internal.analytics.ClientMessenger;
import com.yandex.passport.internal.network.BackendClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideApiClientFactory implements Factory<BackendClient> {
  private final NetworkProviders networkProviders;

  /**
   * Named accountsProvider, but it supplies the ClientMessenger that newApiClient takes as its
   * first argument.
   */
  private final Provider<ClientMessenger> accountsProvider;

  private final Provider<DefaultHelper> configProvider;

  private ProvideApiClientFactory(NetworkProviders networkProviders,
      Provider<ClientMessenger> accountsProvider, Provider<DefaultHelper> configProvider) {
    this.networkProviders = networkProviders;
    this.accountsProvider = accountsProvider;
    this.configProvider = configProvider;
  }

  @Override
  public BackendClient get() {
    // Providers are read left to right on every call. A null from newApiClient throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(NetworkProviders.newApiClient(accountsProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideApiClientFactory create(NetworkProviders networkProviders,
      Provider<ClientMessenger> accountsProvider, Provider<DefaultHelper> configProvider) {
    return new ProvideApiClientFactory(networkProviders, accountsProvider, configProvider);
  }
}
