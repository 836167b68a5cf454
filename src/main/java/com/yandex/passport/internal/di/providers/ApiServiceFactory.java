/*
 * Supplies an ApiContext by fetching an OkHttpClient, a BackendClient, an ErrorMapper and an
 * integer-to-string map from their providers and passing them to the static
 * NetworkProviders.newProductionApiClient. Nothing is cached here, so each get() fetches all four
 * providers again and calls the builder again. Instances come only from create(), because the
 * constructor is private.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.analytics.ErrorMapper;
import com.yandex.passport.internal.network.BackendClient;
import com.yandex.passport.internal.network.auth.ApiContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiServiceFactory implements Factory<ApiContext> {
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

  /**
   * Yields the Map<Integer, String> that is passed as the builder's fourth and last argument.
   */
  private final Provider<Map<Integer, String>> errorMapProvider;

  private ApiServiceFactory(
      NetworkProviders module, Provider<OkHttpClient> okHttpClientProvider, Provider<BackendClient> networkConfigProvider, Provider<ErrorMapper> metricaConfigProvider, Provider<Map<Integer, String>> errorMapProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.metricaConfigProvider = metricaConfigProvider;
    this.errorMapProvider = errorMapProvider;
  }

  public static ApiServiceFactory create(NetworkProviders module, Provider<OkHttpClient> okHttpClientProvider, Provider<BackendClient> networkConfigProvider, Provider<ErrorMapper> metricaConfigProvider, Provider<Map<Integer, String>> errorMapProvider) {
    return new ApiServiceFactory(module, okHttpClientProvider, networkConfigProvider, metricaConfigProvider, errorMapProvider);
  }

  @Override
  public final ApiContext get() {
    // A null result makes checkNotNull throw a NullPointerException carrying the given message.
    return Preconditions.checkNotNull(NetworkProviders.newProductionApiClient(okHttpClientProvider.get(), networkConfigProvider.get(), metricaConfigProvider.get(), errorMapProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
