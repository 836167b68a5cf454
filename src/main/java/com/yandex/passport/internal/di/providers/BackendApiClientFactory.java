/*
 * Supplies an ApiContext by fetching an OkHttpClient, a BackendClient and an ErrorMapper from
 * their providers and passing them, in that order, to the static
 * NetworkProviders.newYateamTestApiClient. Nothing is cached, so each get() queries all three
 * providers again and calls the builder again. The private constructor leaves create() as the only
 * way to obtain an instance.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.analytics.ErrorMapper;
import com.yandex.passport.internal.network.BackendClient;
import com.yandex.passport.internal.network.auth.ApiContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BackendApiClientFactory implements Factory<ApiContext> {
  private final NetworkProviders module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Yields the BackendClient, which is the builder's second argument.
   */
  private final Provider<BackendClient> networkConfigProvider;

  /**
   * Yields the ErrorMapper, which is the builder's third argument.
   */
  private final Provider<ErrorMapper> metricaConfigProvider;

  private BackendApiClientFactory(
      NetworkProviders module, Provider<OkHttpClient> okHttpClientProvider, Provider<BackendClient> networkConfigProvider, Provider<ErrorMapper> metricaConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.metricaConfigProvider = metricaConfigProvider;
  }

  public static BackendApiClientFactory create(NetworkProviders module, Provider<OkHttpClient> okHttpClientProvider, Provider<BackendClient> networkConfigProvider, Provider<ErrorMapper> metricaConfigProvider) {
    return new BackendApiClientFactory(module, okHttpClientProvider, networkConfigProvider, metricaConfigProvider);
  }

  @Override
  public final ApiContext get() {
    // If the builder returns null, checkNotNull throws a NullPointerException with the given
    // message instead of handing null to the injector.
    return Preconditions.checkNotNull(NetworkProviders.newYateamTestApiClient(okHttpClientProvider.get(), networkConfigProvider.get(), metricaConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
