/*
 * Assembles a CarsharingMapPresenter from five providers: user manager, camera controller,
 * settings service, map navigator and car-sharing repository. create only stores the providers,
 * and nothing is resolved until get. get asks each provider once, in the order of the presenter's
 * constructor parameters, and builds a new presenter from the results.
 */
package ru.yandex.yandexbus.inhouse.carsharing.map;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.carsharing.backend.CarsharingRepository;
import ru.yandex.yandexbus.inhouse.service.auth.UserManager;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;

public final class CarsharingMapPresenter_Factory implements Factory<CarsharingMapPresenter> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<CameraController> cameraControllerProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<CarsharingMapNavigator> mapNavigatorProvider;

  private final Provider<CarsharingRepository> carsharingRepositoryProvider;

  /**
   * Private, so the static create method is the only entry point.
   */
  private CarsharingMapPresenter_Factory(
      Provider<UserManager> userManagerProvider,
      Provider<CameraController> cameraControllerProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<CarsharingMapNavigator> mapNavigatorProvider,
      Provider<CarsharingRepository> carsharingRepositoryProvider) {
    this.userManagerProvider = userManagerProvider;
    this.cameraControllerProvider = cameraControllerProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.mapNavigatorProvider = mapNavigatorProvider;
    this.carsharingRepositoryProvider = carsharingRepositoryProvider;
  }

  @Override
  public CarsharingMapPresenter get() {
    // Each call builds a separate presenter, so two get calls give two presenters that share
    // nothing unless the providers return shared objects. A failure in any provider stops
    // construction before the presenter exists.
    return new CarsharingMapPresenter(
        userManagerProvider.get(),
        cameraControllerProvider.get(),
        settingsServiceProvider.get(),
        mapNavigatorProvider.get(),
        carsharingRepositoryProvider.get());
  }

  public static CarsharingMapPresenter_Factory create(
      Provider<UserManager> userManagerProvider,
      Provider<CameraController> cameraControllerProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<CarsharingMapNavigator> mapNavigatorProvider,
      Provider<CarsharingRepository> carsharingRepositoryProvider) {
    return new CarsharingMapPresenter_Factory(
        userManagerProvider,
        cameraControllerProvider,
        settingsServiceProvider,
        mapNavigatorProvider,
        carsharingRepositoryProvider);
  }
}
