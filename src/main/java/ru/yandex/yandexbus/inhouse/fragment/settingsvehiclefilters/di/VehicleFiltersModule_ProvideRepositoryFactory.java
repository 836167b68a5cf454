/*
 * Produces the VehicleFiltersContract.Repository by fetching a VehicleFiltersRepository from
 * repositoryProvider and passing it through the module's provideRepository, which returns it
 * untouched. No instance is kept here, so every get goes back to the provider.
 */
package ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersContract;
import ru.yandex.yandexbus.inhouse.repos.VehicleFiltersRepository;

public final class VehicleFiltersModule_ProvideRepositoryFactory implements Factory<VehicleFiltersContract.Repository> {
  private final VehicleFiltersModule module;
  private final Provider<VehicleFiltersRepository> repositoryProvider;

  /**
   * Null arguments are caught only by assert, so with assertions disabled they fail later inside
   * get.
   */
  public VehicleFiltersModule_ProvideRepositoryFactory(VehicleFiltersModule module,
      Provider<VehicleFiltersRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VehicleFiltersContract.Repository get() {
    // Fetches from the provider first, then routes through the module; a null outcome throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRepository(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VehicleFiltersContract.Repository> create(VehicleFiltersModule module,
      Provider<VehicleFiltersRepository> repositoryProvider) {
    return new VehicleFiltersModule_ProvideRepositoryFactory(module, repositoryProvider);
  }
}
