/*
 * Provides the ClientConfig by giving the current Context and Accounts to
 * PassportModule.provideClientConfig on every get().
 */
package com.yandex.passport.internal.di.providers;

import android.content.Context;

import com.yandex.passport.internal.Accounts;
import com.yandex.passport.internal.analytics.ClientConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigProvider implements Factory<ClientConfig> {
  private final PassportModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Accounts> accountsProvider;

  private ConfigProvider(
      PassportModule module,
      Provider<Context> contextProvider,
      Provider<Accounts> accountsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountsProvider = accountsProvider;
  }

  @Override
  public ClientConfig get() {
    // Context is fetched before Accounts. If provideClientConfig returns null, checkNotNull throws
    // NullPointerException with this message. AccountStateProvider, BindPhoneProviderFactory,
    // LocalizationProvider and SyncManagerProvider each take a ClientConfig provider as input.
    return Preconditions.checkNotNull(
        PassportModule.provideClientConfig(contextProvider.get(), accountsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConfigProvider create(
      PassportModule module,
      Provider<Context> contextProvider,
      Provider<Accounts> accountsProvider) {
    return new ConfigProvider(module, contextProvider, accountsProvider);
  }
}
