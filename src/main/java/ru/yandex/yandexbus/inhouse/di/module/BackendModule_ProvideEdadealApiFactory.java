/*
 * Builds the EdadealApi by passing a Moshi and an OkHttpClient, fetched from their providers, into
 * BackendModule.provideEdadealApi. The factory stores only the module and the two providers, so
 * every get() repeats the full construction path through the module.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.yandex.yandexbus.inhouse.edadeal.backend.EdadealApi;

public final class BackendModule_ProvideEdadealApiFactory implements Factory<EdadealApi> {
  private final BackendModule module;

  /**
   * Supplies the Moshi object; it is fetched before the HTTP client on each call.
   */
  private final Provider<Moshi> moshiProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  public BackendModule_ProvideEdadealApiFactory(BackendModule module, Provider<Moshi> moshiProvider, Provider<OkHttpClient> httpClientProvider) {
    assert module != null;
    this.module = module;
    assert moshiProvider != null;
    this.moshiProvider = moshiProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public EdadealApi get() {
    return getEdadealApi();
  }

  public EdadealApi getEdadealApi() {
    // A null from provideEdadealApi stops here with a NullPointerException that carries the quoted
    // message.
    return Preconditions.checkNotNull(
        module.provideEdadealApi(moshiProvider.get(), httpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EdadealApi> create(BackendModule module, Provider<Moshi> moshiProvider, Provider<OkHttpClient> httpClientProvider) {
    return new BackendModule_ProvideEdadealApiFactory(module, moshiProvider, httpClientProvider);
  }
}
