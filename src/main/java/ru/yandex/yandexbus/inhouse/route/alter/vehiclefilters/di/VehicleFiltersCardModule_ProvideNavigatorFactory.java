/*
 * Supplies the vehicle filters card navigator typed as its contract. Each get pulls a
 * VehicleFiltersCardNavigator from the provider and hands it to the module's provideNavigator,
 * which returns it unchanged. The result is then checked for null. The provider passed to create
 * decides whether repeated calls share one navigator.
 */
package ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters.VehicleFiltersCardContract;
import ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters.VehicleFiltersCardNavigator;

public final class VehicleFiltersCardModule_ProvideNavigatorFactory implements Factory {
  private final VehicleFiltersCardModule module;
  private final Provider<VehicleFiltersCardNavigator> navigatorProvider;

  @Override
  public Object get() {
    return provideNavigator();
  }

  public VehicleFiltersCardModule_ProvideNavigatorFactory(
      VehicleFiltersCardModule module, Provider<VehicleFiltersCardNavigator> navigatorProvider) {
    // Both asserts take effect only with JVM assertions on. Without them, null arguments are
    // stored and throw a NullPointerException once provideNavigator runs.
    assert module != null;
    this.module = module;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public VehicleFiltersCardContract.Navigator provideNavigator() {
    // The provider is queried before the module method runs, so an error while building the
    // navigator surfaces before the null check.
    return Preconditions.checkNotNull(
        module.provideNavigator(navigatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VehicleFiltersCardContract.Navigator> create(
      VehicleFiltersCardModule module, Provider<VehicleFiltersCardNavigator> navigatorProvider) {
    return new VehicleFiltersCardModule_ProvideNavigatorFactory(module, navigatorProvider);
  }
}
