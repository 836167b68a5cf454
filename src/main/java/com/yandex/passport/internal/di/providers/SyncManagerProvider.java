/*
 * Builds the TokenProvider by forwarding CoreAccounts, a PassportStore, an AccountRepository, an
 * AccountWriter and a ClientConfig to PassportModule.provideTokenProvider on each get().
 * TokenProvider is the type that AuthProviderFactory and TrackerProvider take as input.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.analytics.ClientConfig;
import com.yandex.passport.internal.core.accounts.AccountWriter;
import com.yandex.passport.internal.core.token.TokenProvider;
import com.yandex.passport.internal.db.CoreAccounts;
import com.yandex.passport.internal.db.PassportStore;
import com.yandex.passport.internal.network.auth.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncManagerProvider implements Factory<TokenProvider> {
  private final PassportModule module;

  /**
   * Supplies CoreAccounts, the first argument. ProviderFactories.provideCoreAccounts can create
   * this type from a Context.
   */
  private final Provider<CoreAccounts> passportProvider;

  private final Provider<PassportStore> cipherProvider;

  private final Provider<AccountRepository> networkClientProvider;

  /**
   * Supplies the AccountWriter, the type AuthPathProvider builds.
   */
  private final Provider<AccountWriter> coreStorageProvider;

  private final Provider<ClientConfig> configProvider;

  private SyncManagerProvider(
      PassportModule module,
      Provider<CoreAccounts> passportProvider,
      Provider<PassportStore> cipherProvider,
      Provider<AccountRepository> networkClientProvider,
      Provider<AccountWriter> coreStorageProvider,
      Provider<ClientConfig> configProvider) {
    this.module = module;
    this.passportProvider = passportProvider;
    this.cipherProvider = cipherProvider;
    this.networkClientProvider = networkClientProvider;
    this.coreStorageProvider = coreStorageProvider;
    this.configProvider = configProvider;
  }

  @Override
  public TokenProvider get() {
    // The five providers are called in argument order before provideTokenProvider runs. An
    // exception from any one stops the rest, and a null TokenProvider is turned into a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        PassportModule.provideTokenProvider(
            passportProvider.get(),
            cipherProvider.get(),
            networkClientProvider.get(),
            coreStorageProvider.get(),
            configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SyncManagerProvider create(
      PassportModule module,
      Provider<CoreAccounts> passportProvider,
      Provider<PassportStore> cipherProvider,
      Provider<AccountRepository> networkClientProvider,
      Provider<AccountWriter> coreStorageProvider,
      Provider<ClientConfig> configProvider) {
    return new SyncManagerProvider(
        module,
        passportProvider,
        cipherProvider,
        networkClientProvider,
        coreStorageProvider,
        configProvider);
  }
}
