/*
 * Dagger factory that builds a new PromoCodeStorageFactory from the provided Context on each
 * get(); create() wraps the Context provider.
 */
package ru.yandex.yandexbus.inhouse.promocode.repo;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoCodeStorageFactory_Factory implements Factory<PromoCodeStorageFactory> {
  private final Provider<Context> contextProvider;

  public PromoCodeStorageFactory_Factory(Provider<Context> contextProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider fails at its first
    // get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PromoCodeStorageFactory get() {
    return new PromoCodeStorageFactory(contextProvider.get());
  }

  public static Factory<PromoCodeStorageFactory> create(Provider<Context> contextProvider) {
    return new PromoCodeStorageFactory_Factory(contextProvider);
  }
}
