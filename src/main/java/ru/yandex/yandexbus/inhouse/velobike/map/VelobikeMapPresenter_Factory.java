/*
 * Factory for VelobikeMapPresenter: each get fetches four dependencies from their providers,
 * constructs a new presenter with them, then runs the members injector over it and returns that
 * instance. create is a static shortcut to the constructor.
 */
package ru.yandex.yandexbus.inhouse.velobike.map;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.search.SearchService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;

public final class VelobikeMapPresenter_Factory implements Factory<VelobikeMapPresenter> {
  private final MembersInjector<VelobikeMapPresenter> velobikeMapPresenterMembersInjector;
  /**
   * Whether each provider returns a fresh or a shared object is decided by its binding, not here.
   */
  private final Provider<SearchService> searchServiceProvider;
  private final Provider<SettingsService> settingsServiceProvider;
  private final Provider<CameraController> cameraControllerProvider;
  private final Provider<VelobikeMapNavigator> velobikeMapNavigatorProvider;

  public VelobikeMapPresenter_Factory(
      MembersInjector<VelobikeMapPresenter> velobikeMapPresenterMembersInjector,
      Provider<SearchService> searchServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<CameraController> cameraControllerProvider,
      Provider<VelobikeMapNavigator> velobikeMapNavigatorProvider) {
    // The asserts run only when Java assertions are enabled, and that is off by default.
    assert velobikeMapPresenterMembersInjector != null;
    this.velobikeMapPresenterMembersInjector = velobikeMapPresenterMembersInjector;
    assert searchServiceProvider != null;
    this.searchServiceProvider = searchServiceProvider;
    assert settingsServiceProvider != null;
    this.settingsServiceProvider = settingsServiceProvider;
    assert cameraControllerProvider != null;
    this.cameraControllerProvider = cameraControllerProvider;
    assert velobikeMapNavigatorProvider != null;
    this.velobikeMapNavigatorProvider = velobikeMapNavigatorProvider;
  }

  @Override
  public VelobikeMapPresenter get() {
    // Construction comes first and field injection second, so the constructor cannot use members
    // that the injector fills; injectMembers returns the same instance.
    return MembersInjectors.injectMembers(velobikeMapPresenterMembersInjector, new VelobikeMapPresenter(
        searchServiceProvider.get(),
        settingsServiceProvider.get(),
        cameraControllerProvider.get(),
        velobikeMapNavigatorProvider.get()));
  }

  /**
   * Takes the same five arguments in the same order as the constructor.
   */
  public static Factory<VelobikeMapPresenter> create(
      MembersInjector<VelobikeMapPresenter> velobikeMapPresenterMembersInjector,
      Provider<SearchService> searchServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<CameraController> cameraControllerProvider,
      Provider<VelobikeMapNavigator> velobikeMapNavigatorProvider) {
    return new VelobikeMapPresenter_Factory(velobikeMapPresenterMembersInjector, searchServiceProvider,
        settingsServiceProvider, cameraControllerProvider, velobikeMapNavigatorProvider);
  }
}
