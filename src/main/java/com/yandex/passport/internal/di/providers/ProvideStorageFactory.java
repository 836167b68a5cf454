/*
 * Dagger factory for CoreBridge: the CoreAccounts from its provider goes to
 * ProviderFactories.createCoreStorage.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.db.CoreAccounts;
import com.yandex.passport.internal.db.CoreBridge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideStorageFactory implements Factory<CoreBridge> {
  private final ProviderFactories module;

  /**
   * Named configProvider, but it supplies the CoreAccounts argument.
   */
  private final Provider<CoreAccounts> configProvider;

  private ProvideStorageFactory(ProviderFactories module, Provider<CoreAccounts> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public CoreBridge get() {
    // Each get() gives a new CoreBridge. A null result throws NullPointerException.
    return Preconditions.checkNotNull(ProviderFactories.createCoreStorage(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideStorageFactory create(ProviderFactories module,
      Provider<CoreAccounts> configProvider) {
    return new ProvideStorageFactory(module, configProvider);
  }
}
