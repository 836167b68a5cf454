/*
 * Supplies CarshareSettingsContract.Navigator. get() takes a CarshareSettingsNavigator from its
 * provider and hands it to the static provideNavigator, which routes it through the module
 * binding.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps the module binding with a null check. navigatorProvider is supplied through the constructor
 * or {@link #create}.
 */
public final class CarshareSettingsInjector_Module_ProvideNavigatorFactory
    implements Factory<CarshareSettingsContract.Navigator> {
  /**
   * Read on each get() and not cached here.
   */
  private Provider<CarshareSettingsNavigator> navigatorProvider;

  public CarshareSettingsInjector_Module_ProvideNavigatorFactory(
      Provider<CarshareSettingsNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static CarshareSettingsInjector_Module_ProvideNavigatorFactory create(
      Provider<CarshareSettingsNavigator> navigatorProvider) {
    return new CarshareSettingsInjector_Module_ProvideNavigatorFactory(navigatorProvider);
  }

  @Override
  public final CarshareSettingsContract.Navigator get() {
    return provideNavigator(navigatorProvider.get());
  }

  /**
   * Callable without a factory instance. checkNotNull throws NullPointerException with the message
   * below if the binding returns null, so this method never returns null.
   */
  public static CarshareSettingsContract.Navigator provideNavigator(
      CarshareSettingsNavigator navigator) {
    return Preconditions.checkNotNull(
        CarshareSettingsInjector.Module.provideNavigator(navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
