/*
 * Raw Dagger factory that builds a new MapRootNavigator around the RootNavigator from its provider
 * on every get. The constructor is private, so code outside the class builds it only through
 * create.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class MapRootNavigator_Factory implements Factory {
  private final Provider<RootNavigator> rootNavigatorProvider;

  private MapRootNavigator_Factory(Provider<RootNavigator> rootNavigatorProvider) {
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public final Object get() {
    return new MapRootNavigator(rootNavigatorProvider.get());
  }

  public static MapRootNavigator_Factory create(Provider<RootNavigator> rootNavigatorProvider) {
    return new MapRootNavigator_Factory(rootNavigatorProvider);
  }
}
