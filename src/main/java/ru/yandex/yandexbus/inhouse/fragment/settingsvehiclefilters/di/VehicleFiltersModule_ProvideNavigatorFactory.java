/*
 * Produces the VehicleFiltersContract.Navigator by taking a VehicleFiltersNavigator from
 * navigatorProvider and passing it through the module's provideNavigator, which returns it as is.
 * Nothing is cached, so every get consults the provider again.
 */
package ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersContract;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersNavigator;

public final class VehicleFiltersModule_ProvideNavigatorFactory implements Factory<VehicleFiltersContract.Navigator> {
  private final VehicleFiltersModule module;
  private final Provider<VehicleFiltersNavigator> navigatorProvider;

  /**
   * Both arguments are checked only by assert, which is skipped unless assertions are enabled.
   */
  public VehicleFiltersModule_ProvideNavigatorFactory(VehicleFiltersModule module,
      Provider<VehicleFiltersNavigator> navigatorProvider) {
    assert module != null;
    this.module = module;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public VehicleFiltersContract.Navigator get() {
    // A null from either the provider or the module ends in a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideNavigator(navigatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VehicleFiltersContract.Navigator> create(VehicleFiltersModule module,
      Provider<VehicleFiltersNavigator> navigatorProvider) {
    return new VehicleFiltersModule_ProvideNavigatorFactory(module, navigatorProvider);
  }
}
