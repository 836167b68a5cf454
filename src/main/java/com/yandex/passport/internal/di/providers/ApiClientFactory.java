/*
 * Supplies an ApiContext to the injector by fetching an OkHttpClient, a BackendClient and an
 * ErrorMapper from their providers and passing them, in that order, to the static
 * NetworkProviders.newRcApiClient. Nothing is cached in this class, so every get() queries all
 * three providers again and calls the builder again. Instances come only from create(), because
 * the constructor is private.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.analytics.ErrorMapper;
import com.yandex.passport.internal.network.BackendClient;
import com.yandex.passport.internal.network.auth.ApiContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiClientFactory implements Factory<ApiContext> {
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

  private ApiClientFactory(
      NetworkProviders module, Provider<OkHttpClient> okHttpClientProvider, Provider<BackendClient> networkConfigProvider, Provider<ErrorMapper> metricaConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.metricaConfigProvider = metricaConfigProvider;
  }

  public static ApiClientFactory create(NetworkProviders module, Provider<OkHttpClient> okHttpClientProvider, Provider<BackendClient> networkConfigProvider, Provider<ErrorMapper> metricaConfigProvider) {
    return new ApiClientFactory(module, okHttpClientProvider, networkConfigProvider, metricaConfigProvider);
  }

  @Override
  public final ApiContext get() {
    // The providers are queried left to right in argument order. If the builder returns null,
    // checkNotNull throws a NullPointerException with the given message, so null never reaches the
    // callers of get().
    return Preconditions.checkNotNull(NetworkProviders.newRcApiClient(okHttpClientProvider.get(), networkConfigProvider.get(), metricaConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
