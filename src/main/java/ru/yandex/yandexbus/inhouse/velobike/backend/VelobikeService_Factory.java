/*
 * Dagger factory that builds a VelobikeService from providers of Moshi and OkHttpClient.
 */
package ru.yandex.yandexbus.inhouse.velobike.backend;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class VelobikeService_Factory implements Factory<VelobikeService> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private VelobikeService_Factory(Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public VelobikeService get() {
    // Each get asks both providers again and constructs a new service, so whether one instance is
    // shared depends on how this factory is bound.
    return new VelobikeService(moshiProvider.get(), okHttpClientProvider.get());
  }

  public static VelobikeService_Factory create(Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new VelobikeService_Factory(moshiProvider, okHttpClientProvider);
  }
}
