/*
 * Factory that builds a new RouteVehicleFiltersNavigator on every get call, pulling a
 * RootNavigator from its provider each time. The static create method is a shortcut for the
 * constructor.
 */
package ru.yandex.yandexbus.inhouse.route.filters;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class RouteVehicleFiltersNavigator_Factory implements Factory<RouteVehicleFiltersNavigator> {
  private final Provider<RootNavigator> rootNavigatorProvider;

  @Override
  public RouteVehicleFiltersNavigator get() {  
    // There is no caching here: two get calls give two navigators, and whether they share a
    // RootNavigator depends on the provider.
    return new RouteVehicleFiltersNavigator(rootNavigatorProvider.get());
  }

  public RouteVehicleFiltersNavigator_Factory(Provider<RootNavigator> rootNavigatorProvider) {  
    assert rootNavigatorProvider != null;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  public static Factory<RouteVehicleFiltersNavigator> create(Provider<RootNavigator> rootNavigatorProvider) {  
    return new RouteVehicleFiltersNavigator_Factory(rootNavigatorProvider);
  }
}
