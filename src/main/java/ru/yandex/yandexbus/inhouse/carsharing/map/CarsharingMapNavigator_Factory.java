/*
 * Builds a CarsharingMapNavigator from a RootNavigator provider. It can do so because it shares
 * the navigator's package and can call its package-private constructor.
 */
package ru.yandex.yandexbus.inhouse.carsharing.map;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class CarsharingMapNavigator_Factory implements Factory<CarsharingMapNavigator> {
  private final Provider<RootNavigator> rootNavigatorProvider;

  private CarsharingMapNavigator_Factory(Provider<RootNavigator> rootNavigatorProvider) {
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public CarsharingMapNavigator get() {
    // Returns a new navigator on every call.
    return new CarsharingMapNavigator(rootNavigatorProvider.get());
  }

  public static CarsharingMapNavigator_Factory create(Provider<RootNavigator> rootNavigatorProvider) {
    return new CarsharingMapNavigator_Factory(rootNavigatorProvider);
  }
}
