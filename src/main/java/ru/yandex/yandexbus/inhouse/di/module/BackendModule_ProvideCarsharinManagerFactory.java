/*
 * Supplies a CarsharingManager by asking its provider for a CarsharingManagerImpl and passing it
 * to BackendModule.provideCarsharinManager, whose result is what get() hands out.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingManager;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingManagerImpl;

public final class BackendModule_ProvideCarsharinManagerFactory implements Factory<CarsharingManager> {
  private final BackendModule module;

  /**
   * Source of the implementation object; it is queried on every get(), so the factory adds no
   * caching of its own.
   */
  private final Provider<CarsharingManagerImpl> carsharingManagerProvider;

  public BackendModule_ProvideCarsharinManagerFactory(BackendModule module, Provider<CarsharingManagerImpl> carsharingManagerProvider) {
    assert module != null;
    this.module = module;
    assert carsharingManagerProvider != null;
    this.carsharingManagerProvider = carsharingManagerProvider;
  }

  @Override
  public CarsharingManager get() {
    return getCarsharingManager();
  }

  public CarsharingManager getCarsharingManager() {
    // A null result from the module raises NullPointerException here rather than reaching callers.
    return Preconditions.checkNotNull(
        module.provideCarsharinManager(carsharingManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarsharingManager> create(BackendModule module, Provider<CarsharingManagerImpl> carsharingManagerProvider) {
    return new BackendModule_ProvideCarsharinManagerFactory(module, carsharingManagerProvider);
  }
}
