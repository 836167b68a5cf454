/*
 * Dagger factory that wraps the OkHttpClient from its provider into an ImageLoader through
 * NetworkProviders.createHttpService.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.network.api.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ProvideHttpServiceFactory implements Factory<ImageLoader> {
  private final NetworkProviders networkProviders;

  private final Provider<OkHttpClient> clientProvider;

  private ProvideHttpServiceFactory(NetworkProviders networkProviders,
      Provider<OkHttpClient> clientProvider) {
    this.networkProviders = networkProviders;
    this.clientProvider = clientProvider;
  }

  @Override
  public ImageLoader get() {
    // Each get() asks the provider for a client and builds a new ImageLoader around it. A null
    // result throws NullPointerException.
    return Preconditions.checkNotNull(NetworkProviders.createHttpService(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideHttpServiceFactory create(NetworkProviders networkProviders,
      Provider<OkHttpClient> clientProvider) {
    return new ProvideHttpServiceFactory(networkProviders, clientProvider);
  }
}
