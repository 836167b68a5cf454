/*
 * Supplies the CameraController reached through MapModule.cameraControllerOf, which reads it from
 * the MapController's MapWrapper. get() resolves the controller and delegates to the public static
 * provideCameraController; no camera controller is stored here.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapController;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;

public final class MapModule_ProvideCameraControllerFactory implements Factory<CameraController> {
  private final MapModule module;

  private final Provider<MapController> mapControllerProvider;

  private MapModule_ProvideCameraControllerFactory(MapModule module,
      Provider<MapController> mapControllerProvider) {
    this.module = module;
    this.mapControllerProvider = mapControllerProvider;
  }

  @Override
  public CameraController get() {
    return provideCameraController(mapControllerProvider.get());
  }

  public static MapModule_ProvideCameraControllerFactory create(MapModule module,
      Provider<MapController> mapControllerProvider) {
    return new MapModule_ProvideCameraControllerFactory(module, mapControllerProvider);
  }

  /**
   * Reads mapController.getMapWrapper().getCameraController(), and throws a NullPointerException
   * with the message below if the result is null.
   */
  public static CameraController provideCameraController(MapController mapController) {
    return Preconditions.checkNotNull(
        MapModule.cameraControllerOf(mapController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
