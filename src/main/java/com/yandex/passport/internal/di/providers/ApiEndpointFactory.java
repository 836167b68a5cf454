/*
 * Supplies an ApiRequestFactory by calling the static NetworkProviders.newRcUrls on every get(),
 * with no inputs and no caching; a null result is turned into a NullPointerException by
 * checkNotNull.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.network.auth.ApiRequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiEndpointFactory implements Factory<ApiRequestFactory> {
  private final NetworkProviders module;

  private ApiEndpointFactory(NetworkProviders module) {
    this.module = module;
  }

  public static ApiEndpointFactory create(NetworkProviders module) {
    return new ApiEndpointFactory(module);
  }

  @Override
  public final ApiRequestFactory get() {
    return Preconditions.checkNotNull(NetworkProviders.newRcUrls(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
