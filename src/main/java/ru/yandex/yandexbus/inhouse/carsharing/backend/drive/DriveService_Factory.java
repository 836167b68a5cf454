/*
 * Supplies DriveService instances from an OkHttpClient provider and a Moshi provider. create
 * captures both providers, and get builds a fresh service from their current values.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.drive;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DriveService_Factory implements Factory<DriveService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private DriveService_Factory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public DriveService get() {
    // Each call makes a new DriveService, and any sharing comes from the scoping of the two
    // providers.
    return new DriveService(okHttpClientProvider.get(), moshiProvider.get());
  }

  public static DriveService_Factory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    return new DriveService_Factory(okHttpClientProvider, moshiProvider);
  }
}
