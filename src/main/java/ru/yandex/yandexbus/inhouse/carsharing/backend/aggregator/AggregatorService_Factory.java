/*
 * Dagger factory that builds an AggregatorService from an identifiers Single, an OkHttpClient and
 * a Moshi instance. The identifiers arrive as an unsubscribed Single rather than a value. Nothing
 * here waits for the identifiers; each get() just builds a new service from whatever the three
 * providers return.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.yandex.yandexbus.inhouse.common.identifiers.Identifiers;

import rx.Single;

public final class AggregatorService_Factory implements Factory<AggregatorService> {
  /**
   * This provider yields the Single itself, so resolving it does not subscribe to or await any
   * identifier lookup.
   */
  private final Provider<Single<Identifiers>> identifiersSingleProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private AggregatorService_Factory(
      Provider<Single<Identifiers>> identifiersSingleProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider) {
    this.identifiersSingleProvider = identifiersSingleProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public AggregatorService get() {
    // Each call makes a new service. Whether the HTTP client and Moshi instance are shared depends
    // on their providers.
    return new AggregatorService(identifiersSingleProvider.get(), okHttpClientProvider.get(), moshiProvider.get());
  }

  public static AggregatorService_Factory create(
      Provider<Single<Identifiers>> identifiersSingleProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider) {
    return new AggregatorService_Factory(identifiersSingleProvider, okHttpClientProvider, moshiProvider);
  }
}
