/*
 * Builds the UserPlacemarkController from three inputs, the FragmentActivity, the LocationService
 * and the CameraController, each drawn from its own provider.
 * MapModule.provideUserPlacemarkController combines them; the factory only stores the module and
 * providers, fetches all three on each get(), and rejects a null result.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.utils.map.user.UserPlacemarkController;

public final class MapModule_ProvideUserPlacemarkControllerFactory implements Factory<UserPlacemarkController> {
  private final MapModule module;

  /**
   * Activity source; it is read first on every call.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<LocationService> locationServiceProvider;

  /**
   * Same dependency type that MapModule_ProvideMapFactory takes; whether both share one controller
   * depends on the providers passed in.
   */
  private final Provider<CameraController> cameraControllerProvider;

  /**
   * Each assert checks its argument only when assertions are enabled; otherwise a null provider is
   * stored and fails on the first get().
   */
  public MapModule_ProvideUserPlacemarkControllerFactory(MapModule module, Provider<FragmentActivity> activityProvider, Provider<LocationService> locationServiceProvider, Provider<CameraController> cameraControllerProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert cameraControllerProvider != null;
    this.cameraControllerProvider = cameraControllerProvider;
  }

  @Override
  public UserPlacemarkController get() {
    return getUserPlacemarkController();
  }

  public UserPlacemarkController getUserPlacemarkController() {
    // Arguments are evaluated left to right, so the providers are called in the order activity,
    // location service, camera controller.
    return Preconditions.checkNotNull(
        module.provideUserPlacemarkController(activityProvider.get(), locationServiceProvider.get(), cameraControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserPlacemarkController> create(MapModule module, Provider<FragmentActivity> activityProvider, Provider<LocationService> locationServiceProvider, Provider<CameraController> cameraControllerProvider) {
    return new MapModule_ProvideUserPlacemarkControllerFactory(module, activityProvider, locationServiceProvider, cameraControllerProvider);
  }
}
