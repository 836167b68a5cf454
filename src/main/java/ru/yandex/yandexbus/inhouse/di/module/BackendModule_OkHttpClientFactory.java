/*
 * Supplies an OkHttpClient built by the static BackendModule.createOkHttpClient, which applies
 * PerfTests.configureBuilder to the builder itself.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import com.yandex.perftests.client.PerfTests;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BackendModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final BackendModule module;

  /**
   * Provider of the PerfTests binding, requested once per get before the client is built.
   */
  private final Provider<PerfTests> perfTestsProvider;

  private BackendModule_OkHttpClientFactory(BackendModule module, Provider<PerfTests> perfTestsProvider) {
    this.module = module;
    this.perfTestsProvider = perfTestsProvider;
  }

  @Override
  public OkHttpClient get() {
    perfTestsProvider.get();
    // Every get builds a new client with its own interceptor chain, and a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(BackendModule.createOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BackendModule_OkHttpClientFactory create(BackendModule module, Provider<PerfTests> perfTestsProvider) {
    return new BackendModule_OkHttpClientFactory(module, perfTestsProvider);
  }
}
