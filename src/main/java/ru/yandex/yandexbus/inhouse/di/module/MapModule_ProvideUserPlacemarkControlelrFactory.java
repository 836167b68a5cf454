/*
 * Builds a UserPlacemarkController by handing a Context, CameraController, Map and LocationService
 * to MapModule.provideUserPlacemarkController. The four providers are stored at construction and
 * read only inside get(). Each get() call reads all four providers and calls the module again, so
 * this factory adds no caching of its own.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.content.Context;

import com.yandex.mapkit.map.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.utils.map.user.UserPlacemarkController;

public final class MapModule_ProvideUserPlacemarkControlelrFactory
    implements Factory<UserPlacemarkController> {
  private final MapModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CameraController> cameraControllerProvider;

  private final Provider<Map> mapProvider;

  private final Provider<LocationService> locationServiceProvider;

  public MapModule_ProvideUserPlacemarkControlelrFactory(
      MapModule module,
      Provider<Context> contextProvider,
      Provider<CameraController> cameraControllerProvider,
      Provider<Map> mapProvider,
      Provider<LocationService> locationServiceProvider) {
    // Each assert is checked only with assertions enabled, so without them a null provider is
    // accepted here and fails on the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert cameraControllerProvider != null;
    this.cameraControllerProvider = cameraControllerProvider;
    assert mapProvider != null;
    this.mapProvider = mapProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override
  public UserPlacemarkController get() {
    // Java evaluates the arguments left to right, so the providers are asked in order: context,
    // camera controller, map, then location service. If the module returns null, checkNotNull
    // throws with the message below.
    return Preconditions.checkNotNull(
        module.provideUserPlacemarkController(
            contextProvider.get(),
            cameraControllerProvider.get(),
            mapProvider.get(),
            locationServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does nothing beyond calling the constructor with the same five
   * arguments in the same order.
   */
  public static Factory<UserPlacemarkController> create(
      MapModule module,
      Provider<Context> contextProvider,
      Provider<CameraController> cameraControllerProvider,
      Provider<Map> mapProvider,
      Provider<LocationService> locationServiceProvider) {
    return new MapModule_ProvideUserPlacemarkControlelrFactory(
        module,
        contextProvider,
        cameraControllerProvider,
        mapProvider,
        locationServiceProvider);
  }
}
