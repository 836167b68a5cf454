/*
 * Creates a CarshareSettingsNavigator around the RootNavigator taken from the provider, and builds
 * a new navigator on every get call.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class CarshareSettingsNavigator_Factory implements Factory<CarshareSettingsNavigator> {
  private final Provider<RootNavigator> rootNavigatorProvider;

  public CarshareSettingsNavigator_Factory(Provider<RootNavigator> rootNavigatorProvider) {  
    // This check applies only when assertions are enabled. Otherwise a null provider surfaces in
    // createNavigator.
    assert rootNavigatorProvider != null;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public CarshareSettingsNavigator get() {  
    return createNavigator();
  }

  public static Factory<CarshareSettingsNavigator> create(Provider<RootNavigator> rootNavigatorProvider) {  
    return new CarshareSettingsNavigator_Factory(rootNavigatorProvider);
  }

  public CarshareSettingsNavigator createNavigator() {  
    return new CarshareSettingsNavigator(rootNavigatorProvider.get());
  }
}
