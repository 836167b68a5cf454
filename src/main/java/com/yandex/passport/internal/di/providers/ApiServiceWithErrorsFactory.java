/*
 * Supplies an ApiContext from the same four inputs, in the same order, as the production variant:
 * an OkHttpClient, a BackendClient, an ErrorMapper and an integer-to-string map. Only the builder
 * differs, since these go to the static NetworkProviders.newTestApiClient. Every get() fetches all
 * four providers again and calls the builder again, and nothing is cached. The private constructor
 * leaves create() as the only way in.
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

public final class ApiServiceWithErrorsFactory implements Factory<ApiContext> {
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
   * Yields the Map<Integer, String> that is passed as the builder's fourth argument.
   */
  private final Provider<Map<Integer, String>> errorMapProvider;

  private ApiServiceWithErrorsFactory(
      NetworkProviders module, Provider<OkHttpClient> okHttpClientProvider, Provider<BackendClient> networkConfigProvider, Provider<ErrorMapper> metricaConfigProvider, Provider<Map<Integer, String>> errorMapProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.metricaConfigProvider = metricaConfigProvider;
    this.errorMapProvider = errorMapProvider;
  }

  public static ApiServiceWithErrorsFactory create(NetworkProviders module, Provider<OkHttpClient> okHttpClientProvider, Provider<BackendClient> networkConfigProvider, Provider<ErrorMapper> metricaConfigProvider, Provider<Map<Integer, String>> errorMapProvider) {
    return new ApiServiceWithErrorsFactory(module, okHttpClientProvider, networkConfigProvider, metricaConfigProvider, errorMapProvider);
  }

  @Override
  public final ApiContext get() {
    // The providers are read in argument order, and a null ApiContext is turned into a
    // NullPointerException by checkNotNull.
    return Preconditions.checkNotNull(NetworkProviders.newTestApiClient(okHttpClientProvider.get(), networkConfigProvider.get(), metricaConfigProvider.get(), errorMapProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
