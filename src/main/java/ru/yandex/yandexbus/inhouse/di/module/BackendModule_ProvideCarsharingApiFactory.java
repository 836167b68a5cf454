/*
 * Builds a CarsharingApi from a Moshi instance and an OkHttpClient, each taken from its own
 * provider, by calling BackendModule.provideCarsharingApi. Each get() repeats both provider calls
 * and the module call, and a null result throws NullPointerException.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.yandex.yandexbus.inhouse.carsharing.backend.CarsharingApi;

public final class BackendModule_ProvideCarsharingApiFactory implements Factory<CarsharingApi> {
  private final BackendModule module;

  private final Provider<Moshi> moshiProvider;

  /**
   * HTTP client provider; it is read after moshiProvider on each call, since Java evaluates the
   * module call's arguments left to right.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  public BackendModule_ProvideCarsharingApiFactory(BackendModule module, Provider<Moshi> moshiProvider, Provider<OkHttpClient> httpClientProvider) {
    assert module != null;
    this.module = module;
    assert moshiProvider != null;
    this.moshiProvider = moshiProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public CarsharingApi get() {
    return getCarsharingApi();
  }

  public CarsharingApi getCarsharingApi() {
    return Preconditions.checkNotNull(
        module.provideCarsharingApi(moshiProvider.get(), httpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarsharingApi> create(BackendModule module, Provider<Moshi> moshiProvider, Provider<OkHttpClient> httpClientProvider) {
    // Static entry point that wires the three dependencies with no checks beyond the constructor
    // asserts.
    return new BackendModule_ProvideCarsharingApiFactory(module, moshiProvider, httpClientProvider);
  }
}
