/*
 * Dagger factory for AccountRepository: it takes the Integer-keyed maps of ApiContext and
 * ApiRequestFactory from two providers and lets NetworkProviders.buildEnvironmentUrls re-key them
 * by Environment.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.network.auth.ApiContext;
import com.yandex.passport.internal.network.auth.ApiRequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class ProvideEnvironmentUrlsFactory implements Factory<AccountRepository> {
  private final NetworkProviders networkProviders;

  /**
   * Map keys are the integers that Environment.from later resolves, so this map and the urls map
   * must share that numbering.
   */
  private final Provider<Map<Integer, ApiContext>> apiClientsProvider;

  private final Provider<Map<Integer, ApiRequestFactory>> urlsProvider;

  private ProvideEnvironmentUrlsFactory(NetworkProviders networkProviders,
      Provider<Map<Integer, ApiContext>> apiClientsProvider,
      Provider<Map<Integer, ApiRequestFactory>> urlsProvider) {
    this.networkProviders = networkProviders;
    this.apiClientsProvider = apiClientsProvider;
    this.urlsProvider = urlsProvider;
  }

  @Override
  public AccountRepository get() {
    // Both maps are fetched fresh on each call, so every call yields a new AccountRepository. A
    // null result throws NullPointerException.
    return Preconditions.checkNotNull(NetworkProviders.buildEnvironmentUrls(apiClientsProvider.get(), urlsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideEnvironmentUrlsFactory create(NetworkProviders networkProviders,
      Provider<Map<Integer, ApiContext>> apiClientsProvider,
      Provider<Map<Integer, ApiRequestFactory>> urlsProvider) {
    return new ProvideEnvironmentUrlsFactory(networkProviders, apiClientsProvider, urlsProvider);
  }
}
