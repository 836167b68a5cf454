/*
 * Dagger factory for the contract Navigator. get takes a RouteVehicleFiltersNavigator from its
 * provider and passes it through Module.provideNavigator, which returns the same object.
 */
package ru.yandex.yandexbus.inhouse.route.filters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteVehicleFiltersInjector_Module_ProvideNavigatorFactory implements Factory<RouteVehicleFiltersContract.Navigator> {
    private Provider<RouteVehicleFiltersNavigator> navigatorProvider;

    public RouteVehicleFiltersInjector_Module_ProvideNavigatorFactory(Provider<RouteVehicleFiltersNavigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    public static RouteVehicleFiltersContract.Navigator provideNavigator(RouteVehicleFiltersNavigator navigator) {
        // checkNotNull throws with this message if the module method yields null, because the
        // binding is not marked nullable.
        return Preconditions.checkNotNull(RouteVehicleFiltersInjector.Module.provideNavigator(navigator), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final RouteVehicleFiltersContract.Navigator get() {
        return provideNavigator(navigatorProvider.get());
    }
}
