/*
 * Supplies the repository binding for the card. On each get it takes a VehicleFiltersRepository
 * from its provider and passes it through Module.provideRepository, which returns it as
 * VehicleFiltersContract.Repository. A null result is rejected. The module and provider are fixed
 * at construction, and the static create method only forwards to the constructor.
 */
package ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersContract;
import ru.yandex.yandexbus.inhouse.repos.VehicleFiltersRepository;

public final class VehicleFiltersCardInjector_Module_ProvideRepositoryFactory implements Factory<VehicleFiltersContract.Repository> {

    private final VehicleFiltersCardInjector.Module module;
    private final Provider<VehicleFiltersRepository> repositoryProvider;

    public VehicleFiltersCardInjector_Module_ProvideRepositoryFactory(VehicleFiltersCardInjector.Module module, Provider<VehicleFiltersRepository> repositoryProvider) {
        assert module != null;
        this.module = module;
        // These asserts are checked only with JVM assertions enabled. Without them, null arguments
        // surface later as failures in get().
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public VehicleFiltersContract.Repository get() {
        // The result is typed as the settings-package VehicleFiltersContract.Repository.
        // checkNotNull throws NullPointerException with this message on a null result.
        return Preconditions.checkNotNull(module.provideRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VehicleFiltersContract.Repository> create(VehicleFiltersCardInjector.Module module, Provider<VehicleFiltersRepository> repositoryProvider) {
        return new VehicleFiltersCardInjector_Module_ProvideRepositoryFactory(module, repositoryProvider);
    }
}
