package ru.yandex.yandexbus.inhouse.carsharing.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps the module binding with a null check. navigatorProvider is never assigned here, so get()
 * relies on it being set elsewhere.
 */
public final class CarshareSettingsInjector_Module_ProvideNavigatorFactory
    implements Factory<CarshareSettingsContract.Navigator> {
  private Provider<CarshareSettingsNavigator> navigatorProvider;

  @Override
  public final CarshareSettingsContract.Navigator get() {
    return provideNavigator(navigatorProvider.get());
  }

  /**
   * Static so the component can call it directly without a factory instance.
   */
  public static CarshareSettingsContract.Navigator provideNavigator(
      CarshareSettingsNavigator navigator) {
    return Preconditions.checkNotNull(
        CarshareSettingsInjector.Module.provideNavigator(navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
