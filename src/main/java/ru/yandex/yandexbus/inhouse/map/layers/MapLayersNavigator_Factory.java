/*
 * Dagger factory that builds a MapLayersNavigator from a RootNavigator supplied by the injected
 * provider.
 */
package ru.yandex.yandexbus.inhouse.map.layers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class MapLayersNavigator_Factory implements Factory<MapLayersNavigator> {
  private final Provider<RootNavigator> rootNavigatorProvider;

  private MapLayersNavigator_Factory(Provider<RootNavigator> rootNavigatorProvider) {
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public MapLayersNavigator get() {
    // No caching: each get() asks the provider again and constructs a fresh navigator, so any
    // sharing must come from the provider or an outer scope.
    return new MapLayersNavigator(rootNavigatorProvider.get());
  }

  public static MapLayersNavigator_Factory create(Provider<RootNavigator> rootNavigatorProvider) {
    return new MapLayersNavigator_Factory(rootNavigatorProvider);
  }
}
