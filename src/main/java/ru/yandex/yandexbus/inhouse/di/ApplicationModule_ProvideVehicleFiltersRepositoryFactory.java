/*
 * Hands out the VehicleFiltersRepository that ApplicationModule provides, and wraps the module
 * call in a null check so the Factory contract holds.
 */
package ru.yandex.yandexbus.inhouse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.repos.VehicleFiltersRepository;

public final class ApplicationModule_ProvideVehicleFiltersRepositoryFactory implements Factory<VehicleFiltersRepository> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideVehicleFiltersRepositoryFactory(ApplicationModule module) {
    // The assert checks only when assertions are enabled; otherwise a null module is stored and
    // fails with NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public VehicleFiltersRepository get() {
    return getVehicleFiltersRepository();
  }

  public VehicleFiltersRepository getVehicleFiltersRepository() {
    return Preconditions.checkNotNull(
        module.provideVehicleFiltersRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VehicleFiltersRepository> create(ApplicationModule module) {
    return new ApplicationModule_ProvideVehicleFiltersRepositoryFactory(module);
  }
}
