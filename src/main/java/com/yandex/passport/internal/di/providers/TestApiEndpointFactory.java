/*
 * Supplies an ApiRequestFactory by calling the static NetworkProviders.newTestUrls on every get(),
 * with no inputs and no caching; checkNotNull converts a null result into a NullPointerException.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.network.auth.ApiRequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestApiEndpointFactory implements Factory<ApiRequestFactory> {
  private final NetworkProviders module;

  private TestApiEndpointFactory(NetworkProviders module) {
    this.module = module;
  }

  public static TestApiEndpointFactory create(NetworkProviders module) {
    return new TestApiEndpointFactory(module);
  }

  @Override
  public final ApiRequestFactory get() {
    return Preconditions.checkNotNull(NetworkProviders.newTestUrls(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
