/*
 * Builds a MapContextMenuService for Dagger by pulling a context, a map proxy and a root navigator
 * from three providers on every get call. Nothing is cached here, so each get yields a new
 * service, and create is only a static route to the same constructor.
 */
package ru.yandex.yandexbus.inhouse.mapcontextmenu;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class MapContextMenuService_Factory implements Factory<MapContextMenuService> {
  private final Provider<Context> contextProvider;

  private final Provider<MapProxy> mapProvider;

  private final Provider<RootNavigator> rootNavigatorProvider;

  public MapContextMenuService_Factory(
      Provider<Context> contextProvider,
      Provider<MapProxy> mapProvider,
      Provider<RootNavigator> rootNavigatorProvider) {
    // These asserts reject a null provider only when the JVM runs with assertions enabled;
    // otherwise a null provider shows up later as a NullPointerException inside get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert mapProvider != null;
    this.mapProvider = mapProvider;
    assert rootNavigatorProvider != null;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public MapContextMenuService get() {
    return new MapContextMenuService(
        contextProvider.get(),
        mapProvider.get(),
        rootNavigatorProvider.get());
  }

  public static Factory<MapContextMenuService> create(
      Provider<Context> contextProvider,
      Provider<MapProxy> mapProvider,
      Provider<RootNavigator> rootNavigatorProvider) {  
    return new MapContextMenuService_Factory(contextProvider, mapProvider, rootNavigatorProvider);
  }
}
