/*
 * Supplies the OkHttpClient from BackendModule.providesHttpClient, which takes no dependencies,
 * and rejects a null result.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class BackendModule_ProvidesHttpClientFactory implements Factory<OkHttpClient> {
  private final BackendModule module;

  public BackendModule_ProvidesHttpClientFactory(BackendModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return getHttpClient();
  }

  public OkHttpClient getHttpClient() {
    // Called anew on each get(); the factory keeps no client, so sharing one client depends on the
    // module method.
    return Preconditions.checkNotNull(
        module.providesHttpClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(BackendModule module) {
    return new BackendModule_ProvidesHttpClientFactory(module);
  }
}
