/*
 * Supplies CarshareSettingsContract.Navigator by taking a CarshareSettingsNavigator from its
 * provider and passing it through the module's provideNavigator. Every get call repeats both
 * steps, so any sharing of navigator instances is decided by the provider.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsContract;
import ru.yandex.yandexbus.inhouse.carsharing.settings.CarshareSettingsNavigator;

public final class CarshareSettingsModule_ProvideNavigatorFactory implements Factory<CarshareSettingsContract.Navigator> {
  private final CarshareSettingsModule module;

  private final Provider<CarshareSettingsNavigator> navigatorProvider;

  @Override
  public CarshareSettingsContract.Navigator get() {
    return provideNavigator();
  }

  public CarshareSettingsModule_ProvideNavigatorFactory(
      CarshareSettingsModule module, Provider<CarshareSettingsNavigator> navigatorProvider) {
    // These asserts check the arguments only when Java assertions are enabled. Without them, a
    // null module or provider surfaces later, inside provideNavigator.
    assert module != null;
    this.module = module;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public CarshareSettingsContract.Navigator provideNavigator() {
    // The navigator is fetched first and then handed to the module. A null return from the module
    // is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideNavigator(navigatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarshareSettingsContract.Navigator> create(
      CarshareSettingsModule module, Provider<CarshareSettingsNavigator> navigatorProvider) {
    return new CarshareSettingsModule_ProvideNavigatorFactory(module, navigatorProvider);
  }
}
