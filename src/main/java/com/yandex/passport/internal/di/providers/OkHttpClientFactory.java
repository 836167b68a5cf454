/*
 * Supplies the OkHttpClient by passing the Accounts fetched from its provider to the static
 * NetworkProviders.createOkHttpClient on every get(); this class caches nothing.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.Accounts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkProviders module;

  private final Provider<Accounts> accountsProvider;

  private OkHttpClientFactory(NetworkProviders module, Provider<Accounts> accountsProvider) {
    this.module = module;
    this.accountsProvider = accountsProvider;
  }

  public static OkHttpClientFactory create(NetworkProviders module, Provider<Accounts> accountsProvider) {
    return new OkHttpClientFactory(module, accountsProvider);
  }

  @Override
  public final OkHttpClient get() {
    // checkNotNull turns a null client into a NullPointerException here, rather than letting null
    // fail later in whatever receives the client.
    return Preconditions.checkNotNull(NetworkProviders.createOkHttpClient(accountsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
