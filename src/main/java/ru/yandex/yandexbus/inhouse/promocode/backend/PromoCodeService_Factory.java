/*
 * Dagger factory that builds a PromoCodeService from an OkHttpClient provider.
 */
package ru.yandex.yandexbus.inhouse.promocode.backend;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PromoCodeService_Factory implements Factory<PromoCodeService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private PromoCodeService_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public PromoCodeService get() {
    // Builds a new service on every call, using whatever client the provider returns at that
    // moment; nothing here caches the result.
    return new PromoCodeService(okHttpClientProvider.get());
  }

  /**
   * The constructor is private, so instances come only through this method.
   */
  public static PromoCodeService_Factory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new PromoCodeService_Factory(okHttpClientProvider);
  }
}
