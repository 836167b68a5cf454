/*
 * Supplies the card's Presenter on each get call. It takes a VehicleFiltersCardPresenter from its
 * provider, passes it through Module.providePresenter, and rejects a null result. The module and
 * provider are set once in the constructor, and the static create method only forwards to it.
 */
package ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VehicleFiltersCardInjector_Module_ProvidePresenterFactory implements Factory<VehicleFiltersCardContract.Presenter> {

    private final VehicleFiltersCardInjector.Module module;
    private final Provider<VehicleFiltersCardPresenter> presenterProvider;

    public VehicleFiltersCardInjector_Module_ProvidePresenterFactory(VehicleFiltersCardInjector.Module module, Provider<VehicleFiltersCardPresenter> presenterProvider) {
        // Both asserts run only when JVM assertions are enabled. Otherwise nulls are stored and
        // fail later inside get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public VehicleFiltersCardContract.Presenter get() {
        // Whether each call yields a new presenter depends on presenterProvider. The module method
        // just returns what it is given.
        return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VehicleFiltersCardContract.Presenter> create(VehicleFiltersCardInjector.Module module, Provider<VehicleFiltersCardPresenter> presenterProvider) {
        return new VehicleFiltersCardInjector_Module_ProvidePresenterFactory(module, presenterProvider);
    }
}
