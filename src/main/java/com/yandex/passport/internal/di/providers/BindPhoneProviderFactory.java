/*
 * Assembles a BindPhoneProvider by handing four collaborators to PassportModule.provideBindPhone:
 * an AccountRepository, an AccountRetriever, an AccountWriter and a ClientConfig. Each get()
 * fetches all four anew, and create is the sole path to the private constructor.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.analytics.ClientConfig;
import com.yandex.passport.internal.core.accounts.AccountRetriever;
import com.yandex.passport.internal.core.accounts.AccountWriter;
import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindPhoneProviderFactory implements Factory<BindPhoneProvider> {
  private final PassportModule module;

  private final Provider<AccountRepository> networkClientProvider;

  private final Provider<AccountRetriever> coreSettingsProvider;

  /**
   * Supplies the AccountWriter, the type AuthPathProvider produces from a CoreComponent and a
   * CoreAnnouncer.
   */
  private final Provider<AccountWriter> coreStorageProvider;

  /**
   * Supplies the ClientConfig, the type ConfigProvider builds from a Context and Accounts.
   */
  private final Provider<ClientConfig> configProvider;

  private BindPhoneProviderFactory(
      PassportModule module,
      Provider<AccountRepository> networkClientProvider,
      Provider<AccountRetriever> coreSettingsProvider,
      Provider<AccountWriter> coreStorageProvider,
      Provider<ClientConfig> configProvider) {
    this.module = module;
    this.networkClientProvider = networkClientProvider;
    this.coreSettingsProvider = coreSettingsProvider;
    this.coreStorageProvider = coreStorageProvider;
    this.configProvider = configProvider;
  }

  @Override
  public BindPhoneProvider get() {
    // Inputs are fetched repository first and config last, matching the parameter order of
    // provideBindPhone. Because the four types differ, a misordered call fails to compile rather
    // than silently swapping values. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        PassportModule.provideBindPhone(
            networkClientProvider.get(),
            coreSettingsProvider.get(),
            coreStorageProvider.get(),
            configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BindPhoneProviderFactory create(
      PassportModule module,
      Provider<AccountRepository> networkClientProvider,
      Provider<AccountRetriever> coreSettingsProvider,
      Provider<AccountWriter> coreStorageProvider,
      Provider<ClientConfig> configProvider) {
    return new BindPhoneProviderFactory(
        module,
        networkClientProvider,
        coreSettingsProvider,
        coreStorageProvider,
        configProvider);
  }
}
