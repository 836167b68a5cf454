/*
 * Creates a VehicleFiltersCardNavigator on every get call, wrapping whatever RootNavigator the
 * provider returns at that moment. Nothing is cached here.
 */
package ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class VehicleFiltersCardNavigator_Factory implements Factory<VehicleFiltersCardNavigator> {
  private final Provider<RootNavigator> rootNavigatorProvider;

  public VehicleFiltersCardNavigator_Factory(
      Provider<RootNavigator> rootNavigatorProvider) {
    // The check runs only when JVM assertions are enabled.
    assert rootNavigatorProvider != null;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public VehicleFiltersCardNavigator get() {
    // A new navigator is constructed on each call, so two calls give two distinct instances.
    return new VehicleFiltersCardNavigator(rootNavigatorProvider.get());
  }

  public static Factory<VehicleFiltersCardNavigator> create(
      Provider<RootNavigator> rootNavigatorProvider) {
    return new VehicleFiltersCardNavigator_Factory(rootNavigatorProvider);
  }
}
