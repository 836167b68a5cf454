/*
 * Supplies the card's Navigator on each get call. It asks the navigator provider for a
 * VehicleFiltersCardNavigator, passes it through Module.provideNavigator, and rejects a null
 * result. The module and provider are fixed at construction, and the static create method only
 * forwards to the constructor.
 */
package ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VehicleFiltersCardInjector_Module_ProvideNavigatorFactory implements Factory<VehicleFiltersCardContract.Navigator> {

    private final VehicleFiltersCardInjector.Module module;
    private final Provider<VehicleFiltersCardNavigator> navigatorProvider;

    public VehicleFiltersCardInjector_Module_ProvideNavigatorFactory(VehicleFiltersCardInjector.Module module, Provider<VehicleFiltersCardNavigator> navigatorProvider) {
        // Both asserts run only when JVM assertions are enabled. Otherwise null arguments are
        // stored and fail later inside get().
        assert module != null;
        this.module = module;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public VehicleFiltersCardContract.Navigator get() {
        // checkNotNull throws NullPointerException with this message if provideNavigator returns
        // null. Otherwise it returns the value unchanged.
        return Preconditions.checkNotNull(module.provideNavigator(navigatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VehicleFiltersCardContract.Navigator> create(VehicleFiltersCardInjector.Module module, Provider<VehicleFiltersCardNavigator> navigatorProvider) {
        return new VehicleFiltersCardInjector_Module_ProvideNavigatorFactory(module, navigatorProvider);
    }

}
