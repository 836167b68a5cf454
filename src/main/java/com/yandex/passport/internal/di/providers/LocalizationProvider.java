/*
 * Creates the LocalizationHelper through PassportModule.provideEventReporter, giving it a Context,
 * a ClientConfig, a CoreComponent and an AccountRetriever. Each get() fetches those four from the
 * stored providers and refuses a null result.
 */
package com.yandex.passport.internal.di.providers;

import android.content.Context;

import com.yandex.passport.internal.analytics.ClientConfig;
import com.yandex.passport.internal.core.accounts.AccountRetriever;
import com.yandex.passport.internal.core.accounts.CoreComponent;
import com.yandex.passport.internal.util.LocalizationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalizationProvider implements Factory<LocalizationHelper> {
  private final PassportModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the ClientConfig, the type ConfigProvider builds.
   */
  private final Provider<ClientConfig> clientInfoProvider;

  /**
   * Supplies the CoreComponent, the third argument and the type CoreProvider builds.
   */
  private final Provider<CoreComponent> coreSettingsProvider;

  /**
   * Supplies the AccountRetriever, passed last.
   */
  private final Provider<AccountRetriever> coreLoggerProvider;

  private LocalizationProvider(
      PassportModule module,
      Provider<Context> contextProvider,
      Provider<ClientConfig> clientInfoProvider,
      Provider<CoreComponent> coreSettingsProvider,
      Provider<AccountRetriever> coreLoggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientInfoProvider = clientInfoProvider;
    this.coreSettingsProvider = coreSettingsProvider;
    this.coreLoggerProvider = coreLoggerProvider;
  }

  @Override
  public LocalizationHelper get() {
    // Arguments are taken in the order Context, ClientConfig, CoreComponent, AccountRetriever. A
    // null return throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        PassportModule.provideEventReporter(
            contextProvider.get(),
            clientInfoProvider.get(),
            coreSettingsProvider.get(),
            coreLoggerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalizationProvider create(
      PassportModule module,
      Provider<Context> contextProvider,
      Provider<ClientConfig> clientInfoProvider,
      Provider<CoreComponent> coreSettingsProvider,
      Provider<AccountRetriever> coreLoggerProvider) {
    return new LocalizationProvider(
        module,
        contextProvider,
        clientInfoProvider,
        coreSettingsProvider,
        coreLoggerProvider);
  }
}
