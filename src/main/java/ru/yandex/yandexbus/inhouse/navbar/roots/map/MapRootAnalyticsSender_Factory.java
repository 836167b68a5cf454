/*
 * Raw Dagger factory that builds a new MapRootAnalyticsSender from the current camera-controls
 * analytics sender each time get is called. The constructor is private, so code outside the class
 * can obtain instances only through create.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.view.mapcontrols.camera.CameraControlsAnalyticsSender;

public final class MapRootAnalyticsSender_Factory implements Factory {
  private final Provider<CameraControlsAnalyticsSender> cameraControlsAnalyticsSenderProvider;

  private MapRootAnalyticsSender_Factory(
      Provider<CameraControlsAnalyticsSender> cameraControlsAnalyticsSenderProvider) {
    this.cameraControlsAnalyticsSenderProvider = cameraControlsAnalyticsSenderProvider;
  }

  @Override
  public final Object get() {
    // The return type is Object because the factory is raw, so callers receive an untyped result.
    return new MapRootAnalyticsSender(cameraControlsAnalyticsSenderProvider.get());
  }

  public static MapRootAnalyticsSender_Factory create(
      Provider<CameraControlsAnalyticsSender> cameraControlsAnalyticsSenderProvider) {
    return new MapRootAnalyticsSender_Factory(cameraControlsAnalyticsSenderProvider);
  }
}
