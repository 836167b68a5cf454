/*
 * Supplies the vehicle filters repository typed as the VehicleFiltersContract.Repository
 * interface. Each get asks the provider for a VehicleFiltersRepository, passes it through the
 * module's provideRepository, which returns it unchanged, and throws if the result is null. Any
 * sharing of one repository between calls comes from the provider passed to create.
 */
package ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersContract;
import ru.yandex.yandexbus.inhouse.repos.VehicleFiltersRepository;
import ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters.VehicleFiltersCardContract;

public final class VehicleFiltersCardModule_ProvideRepositoryFactory implements Factory {
  private final VehicleFiltersCardModule module;
  private final Provider<VehicleFiltersRepository> repositoryProvider;

  @Override
  public Object get() {
    return provideRepository();
  }

  public VehicleFiltersCardModule_ProvideRepositoryFactory(
      VehicleFiltersCardModule module, Provider<VehicleFiltersRepository> repositoryProvider) {
    // The asserts guard against null arguments only when JVM assertions are on. Otherwise the
    // failure moves to provideRepository.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public VehicleFiltersContract.Repository provideRepository() {
    // The repository is fetched from the provider before the module call, so construction errors
    // surface ahead of the null check.
    return Preconditions.checkNotNull(
        module.provideRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VehicleFiltersContract.Repository> create(
      VehicleFiltersCardModule module, Provider<VehicleFiltersRepository> repositoryProvider) {
    return new VehicleFiltersCardModule_ProvideRepositoryFactory(module, repositoryProvider);
  }
}
