/*
 * Supplies the MapWrapper held by the MapController binding via MapModule.mapWrapperOf. get()
 * resolves the controller and delegates to the public static provideMapWrapper. When the
 * controller comes from MapModule's cached binding, repeated calls read the wrapper from the same
 * controller.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapController;
import ru.yandex.yandexbus.inhouse.map.MapWrapper;

public final class MapModule_ProvideMapWrapperFactory implements Factory<MapWrapper> {
  private final MapModule module;

  private final Provider<MapController> mapControllerProvider;

  private MapModule_ProvideMapWrapperFactory(MapModule module,
      Provider<MapController> mapControllerProvider) {
    this.module = module;
    this.mapControllerProvider = mapControllerProvider;
  }

  @Override
  public MapWrapper get() {
    return provideMapWrapper(mapControllerProvider.get());
  }

  public static MapModule_ProvideMapWrapperFactory create(MapModule module,
      Provider<MapController> mapControllerProvider) {
    return new MapModule_ProvideMapWrapperFactory(module, mapControllerProvider);
  }

  /**
   * Returns mapController.getMapWrapper(), failing with a NullPointerException and the message
   * below if it is null.
   */
  public static MapWrapper provideMapWrapper(MapController mapController) {
    return Preconditions.checkNotNull(
        MapModule.mapWrapperOf(mapController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
