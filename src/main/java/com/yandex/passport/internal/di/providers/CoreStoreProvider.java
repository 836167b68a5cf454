/*
 * Supplies the CoreStore type that AuthCoreProvider consumes, built by
 * PassportModule.provideCoreStore from an AccountWriter, an AccountRepository, a PassportStore and
 * an AccountCache. Each get() pulls the four inputs from their providers in that order and rejects
 * a null store.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.core.accounts.AccountWriter;
import com.yandex.passport.internal.core.accounts.CoreStore;
import com.yandex.passport.internal.db.PassportStore;
import com.yandex.passport.internal.network.auth.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreStoreProvider implements Factory<CoreStore> {
  private final PassportModule module;

  /**
   * Supplies the AccountWriter, the type AuthPathProvider produces from a CoreComponent and a
   * CoreAnnouncer.
   */
  private final Provider<AccountWriter> coreStorageProvider;

  private final Provider<AccountRepository> networkClientProvider;

  /**
   * Supplies the PassportStore, which ProviderFactories.createClientInfo builds from a Context.
   */
  private final Provider<PassportStore> cipherStoreProvider;

  /**
   * Supplies the AccountCache, the fourth argument to provideCoreStore.
   */
  private final Provider<AccountCache> clientSettingsProvider;

  private CoreStoreProvider(
      PassportModule module,
      Provider<AccountWriter> coreStorageProvider,
      Provider<AccountRepository> networkClientProvider,
      Provider<PassportStore> cipherStoreProvider,
      Provider<AccountCache> clientSettingsProvider) {
    this.module = module;
    this.coreStorageProvider = coreStorageProvider;
    this.networkClientProvider = networkClientProvider;
    this.cipherStoreProvider = cipherStoreProvider;
    this.clientSettingsProvider = clientSettingsProvider;
  }

  @Override
  public CoreStore get() {
    // If the AccountWriter provider throws, none of the later three providers is queried. A null
    // CoreStore becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        PassportModule.provideCoreStore(
            coreStorageProvider.get(),
            networkClientProvider.get(),
            cipherStoreProvider.get(),
            clientSettingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CoreStoreProvider create(
      PassportModule module,
      Provider<AccountWriter> coreStorageProvider,
      Provider<AccountRepository> networkClientProvider,
      Provider<PassportStore> cipherStoreProvider,
      Provider<AccountCache> clientSettingsProvider) {
    return new CoreStoreProvider(
        module,
        coreStorageProvider,
        networkClientProvider,
        cipherStoreProvider,
        clientSettingsProvider);
  }
}
