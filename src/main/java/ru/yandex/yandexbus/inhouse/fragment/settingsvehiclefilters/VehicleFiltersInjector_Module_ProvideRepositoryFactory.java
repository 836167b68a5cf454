package ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.repos.VehicleFiltersRepository;

/**
 * Supplies the Repository binding from a VehicleFiltersRepository provider; each get queries the
 * provider anew and returns the result as the contract interface through the module.
 */
public final class VehicleFiltersInjector_Module_ProvideRepositoryFactory
        implements Factory<VehicleFiltersContract.Repository> {
    private Provider<VehicleFiltersRepository> repositoryProvider;

    public VehicleFiltersInjector_Module_ProvideRepositoryFactory(
            Provider<VehicleFiltersRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final VehicleFiltersContract.Repository get() {
        return provideRepository(repositoryProvider.get());
    }

    /**
     * A null repository from the module fails here with a NullPointerException instead of reaching
     * the presenter.
     */
    public static VehicleFiltersContract.Repository provideRepository(VehicleFiltersRepository repository) {
        return Preconditions.checkNotNull(VehicleFiltersInjector.Module.provideRepository(repository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
