/*
 * Creates the VelobikeApi from a Moshi and an OkHttpClient via BackendModule.provideVelobikeApi.
 * Both providers are stored unchanged and consulted anew on each get(), and the module result
 * passes through a null check before it is returned.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.yandex.yandexbus.inhouse.velobike.backend.VelobikeApi;

public final class BackendModule_ProvideVelobikeApiFactory implements Factory<VelobikeApi> {
  private final BackendModule module;

  private final Provider<Moshi> moshiProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  /**
   * Each assert runs only with assertions enabled; without them a null argument is kept and fails
   * at the first get().
   */
  public BackendModule_ProvideVelobikeApiFactory(BackendModule module, Provider<Moshi> moshiProvider, Provider<OkHttpClient> httpClientProvider) {
    assert module != null;
    this.module = module;
    assert moshiProvider != null;
    this.moshiProvider = moshiProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public VelobikeApi get() {
    return getVelobikeApi();
  }

  public VelobikeApi getVelobikeApi() {
    // Moshi is obtained before the HTTP client because Java evaluates arguments left to right.
    return Preconditions.checkNotNull(
        module.provideVelobikeApi(moshiProvider.get(), httpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VelobikeApi> create(BackendModule module, Provider<Moshi> moshiProvider, Provider<OkHttpClient> httpClientProvider) {
    return new BackendModule_ProvideVelobikeApiFactory(module, moshiProvider, httpClientProvider);
  }
}
