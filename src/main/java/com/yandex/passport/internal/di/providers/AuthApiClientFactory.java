/*
 * Supplies an ApiContext by fetching an OkHttpClient, a BackendClient and an ErrorMapper from
 * their providers and passing them, in that order, to the static
 * NetworkProviders.newYateamApiClient. There is no caching, so every get() queries the providers
 * again and calls the builder again. The constructor is private, so create() is the only entry
 * point.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.analytics.ErrorMapper;
import com.yandex.passport.internal.network.BackendClient;
import com.yandex.passport.internal.network.auth.ApiContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AuthApiClientFactory implements Factory<ApiContext> {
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

  private AuthApiClientFactory(
      NetworkProviders module, Provider<OkHttpClient> okHttpClientProvider, Provider<BackendClient> networkConfigProvider, Provider<ErrorMapper> metricaConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.metricaConfigProvider = metricaConfigProvider;
  }

  public static AuthApiClientFactory create(NetworkProviders module, Provider<OkHttpClient> okHttpClientProvider, Provider<BackendClient> networkConfigProvider, Provider<ErrorMapper> metricaConfigProvider) {
    return new AuthApiClientFactory(module, okHttpClientProvider, networkConfigProvider, metricaConfigProvider);
  }

  @Override
  public final ApiContext get() {
    // If the builder returns null, checkNotNull throws a NullPointerException with the given
    // message instead of handing null to the injector.
    return Preconditions.checkNotNull(NetworkProviders.newYateamApiClient(okHttpClientProvider.get(), networkConfigProvider.get(), metricaConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
