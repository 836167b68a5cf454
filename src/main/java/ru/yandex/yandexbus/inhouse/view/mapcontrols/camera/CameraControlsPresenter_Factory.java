/*
 * Dagger factory for CameraControlsPresenter that holds six providers: map proxy, location
 * service, settings, screen change notifier, permission helper and analytics sender. The fields
 * are set once, through create and the private constructor. Each get resolves every provider and
 * passes the results to a new presenter. The analytics sender provider has the same type that
 * CameraControlsAnalyticsSender_Factory produces, so one factory's output can feed the other.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols.camera;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier;
import ru.yandex.yandexbus.inhouse.permission.PermissionHelper;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

public final class CameraControlsPresenter_Factory implements Factory<CameraControlsPresenter> {
  private final Provider<MapProxy> mapProxyProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<ScreenChangesNotifier> screenChangesNotifierProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  private final Provider<CameraControlsAnalyticsSender> analyticsSenderProvider;

  /**
   * Only stores the providers and resolves none of them, so no dependency is created before get is
   * called.
   */
  private CameraControlsPresenter_Factory(Provider<MapProxy> mapProxyProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<ScreenChangesNotifier> screenChangesNotifierProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<CameraControlsAnalyticsSender> analyticsSenderProvider) {
    this.mapProxyProvider = mapProxyProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.screenChangesNotifierProvider = screenChangesNotifierProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public CameraControlsPresenter get() {
    // Builds a fresh presenter on every call. The six arguments have distinct types, so passing
    // them in an order that differs from the presenter constructor fails to compile instead of
    // silently swapping dependencies. If any provider throws, get throws and no presenter is
    // built.
    return new CameraControlsPresenter(
        mapProxyProvider.get(), 
        locationServiceProvider.get(), 
        settingsServiceProvider.get(), 
        screenChangesNotifierProvider.get(), 
        permissionHelperProvider.get(), 
        analyticsSenderProvider.get());
  }

  /**
   * The only way to get an instance from outside, because the constructor is private.
   */
  public static CameraControlsPresenter_Factory create(Provider<MapProxy> mapProxyProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<ScreenChangesNotifier> screenChangesNotifierProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<CameraControlsAnalyticsSender> analyticsSenderProvider) {
    return new CameraControlsPresenter_Factory(mapProxyProvider, locationServiceProvider, settingsServiceProvider, screenChangesNotifierProvider, permissionHelperProvider, analyticsSenderProvider);
  }
}
