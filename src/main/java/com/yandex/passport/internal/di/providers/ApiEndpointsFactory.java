/*
 * Supplies an ApiRequestFactory by calling the static NetworkProviders.newProductionUrls on every
 * get(), with no inputs and no caching; a null result becomes a NullPointerException through
 * checkNotNull.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.network.auth.ApiRequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiEndpointsFactory implements Factory<ApiRequestFactory> {
  private final NetworkProviders module;

  private ApiEndpointsFactory(NetworkProviders module) {
    this.module = module;
  }

  public static ApiEndpointsFactory create(NetworkProviders module) {
    return new ApiEndpointsFactory(module);
  }

  @Override
  public final ApiRequestFactory get() {
    return Preconditions.checkNotNull(NetworkProviders.newProductionUrls(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
