/*
 * Factory that builds a new VelobikeMapNavigator on each get, taking the root navigator from its
 * provider at that moment rather than at construction.
 */
package ru.yandex.yandexbus.inhouse.velobike.map;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class VelobikeMapNavigator_Factory implements Factory<VelobikeMapNavigator> {
  private final Provider<RootNavigator> rootNavigatorProvider;

  public VelobikeMapNavigator_Factory(Provider<RootNavigator> rootNavigatorProvider) {
    // These asserts run only when Java assertions are enabled, and that is off by default.
    assert rootNavigatorProvider != null;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public VelobikeMapNavigator get() {
    return new VelobikeMapNavigator(rootNavigatorProvider.get());
  }

  public static Factory<VelobikeMapNavigator> create(Provider<RootNavigator> rootNavigatorProvider) {
    return new VelobikeMapNavigator_Factory(rootNavigatorProvider);
  }
}
