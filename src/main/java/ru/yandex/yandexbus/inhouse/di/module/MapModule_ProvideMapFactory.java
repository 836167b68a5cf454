/*
 * Supplies the MapKit Map by passing the CameraController from its provider to
 * MapModule.provideMap, then checking that the returned Map is not null.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import com.yandex.mapkit.map.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.utils.map.CameraController;

public final class MapModule_ProvideMapFactory implements Factory<Map> {
  private final MapModule module;

  /**
   * The only dependency; it is queried on every get(), so the Map returned follows whichever
   * CameraController the provider gives at that moment.
   */
  private final Provider<CameraController> cameraControllerProvider;

  public MapModule_ProvideMapFactory(MapModule module, Provider<CameraController> cameraControllerProvider) {
    assert module != null;
    this.module = module;
    assert cameraControllerProvider != null;
    this.cameraControllerProvider = cameraControllerProvider;
  }

  @Override
  public Map get() {
    return getMap();
  }

  public Map getMap() {
    // A null from provideMap raises NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideMap(cameraControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Map> create(MapModule module, Provider<CameraController> cameraControllerProvider) {
    return new MapModule_ProvideMapFactory(module, cameraControllerProvider);
  }
}
