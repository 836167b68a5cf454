/*
 * Implements the Dagger Factory for the route variants map presenter. It keeps one Provider for
 * each constructor dependency, plus a MembersInjector. Each get() call pulls a value from every
 * provider in constructor order, builds a new presenter, and then runs members injection on it.
 * Nothing is cached here, so repeated calls give distinct presenters unless the providers
 * themselves return shared instances. The static create method is shorthand for the constructor
 * that returns the Factory type.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import com.yandex.mapkit.map.Map;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.fragment.CurrentRouteRepository;
import ru.yandex.yandexbus.inhouse.overlay.vehicle.RouteVehicleOverlay;
import ru.yandex.yandexbus.inhouse.permission.PermissionHelper;
import ru.yandex.yandexbus.inhouse.repos.RouteVariantsRepository;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsRepository;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;
import ru.yandex.yandexbus.inhouse.utils.analytics.MapsAnalytics;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.utils.map.user.UserPlacemarkController;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;

public final class RouteVariantsMapPresenter_Factory implements Factory<RouteVariantsMapPresenter> {
  /**
   * Delegates to createPresenter, so every call builds a new presenter rather than returning an
   * earlier one.
   */
  @Override
  public RouteVariantsMapPresenter get() {
    return createPresenter();
  }

  /**
   * Applied to each presenter after its constructor finishes, through
   * MembersInjectors.injectMembers in createPresenter.
   */
  private final MembersInjector<RouteVariantsMapPresenter> membersInjector;
  private final Provider<CameraController> cameraControllerProvider;
  private final Provider<Map> mapProvider;
  private final Provider<UserPlacemarkController> placemarkControllerProvider;
  private final Provider<RouteVehicleOverlay> routeVehicleOverlayProvider;
  private final Provider<LocationService> locationServiceProvider;
  private final Provider<RoadEventsRepository> roadEventsRepositoryProvider;
  private final Provider<FeatureManager> featureManagerProvider;
  private final Provider<SettingsManager> settingsManagerProvider;
  private final Provider<PermissionHelper> permissionHelperProvider;
  private final Provider<RouteVariantsRepository> routeVariantsRepositoryProvider;
  private final Provider<MasstransitService> masstransitServiceProvider;
  private final Provider<MapsAnalytics> mapsAnalyticsProvider;
  private final Provider<CurrentRouteRepository> currentRouteRepositoryProvider;

  public RouteVariantsMapPresenter_Factory(
      MembersInjector<RouteVariantsMapPresenter> routeVariantsMapPresenterMembersInjector,
      Provider<CameraController> cameraControllerProvider,
      Provider<Map> mapProvider,
      Provider<UserPlacemarkController> placemarkControllerProvider,
      Provider<RouteVehicleOverlay> routeVehicleOverlayProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<RoadEventsRepository> roadEventsRepositoryProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<RouteVariantsRepository> routeVariantsRepositoryProvider,
      Provider<MasstransitService> masstransitServiceProvider,
      Provider<MapsAnalytics> mapsAnalyticsProvider,
      Provider<CurrentRouteRepository> currentRouteRepositoryProvider) {  
    // These checks run only when JVM assertions are enabled. Without them a null argument is
    // stored as is and fails only when get() calls it.
    assert routeVariantsMapPresenterMembersInjector != null;
    this.membersInjector = routeVariantsMapPresenterMembersInjector;
    assert cameraControllerProvider != null;
    this.cameraControllerProvider = cameraControllerProvider;
    assert mapProvider != null;
    this.mapProvider = mapProvider;
    assert placemarkControllerProvider != null;
    this.placemarkControllerProvider = placemarkControllerProvider;
    assert routeVehicleOverlayProvider != null;
    this.routeVehicleOverlayProvider = routeVehicleOverlayProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert roadEventsRepositoryProvider != null;
    this.roadEventsRepositoryProvider = roadEventsRepositoryProvider;
    assert featureManagerProvider != null;
    this.featureManagerProvider = featureManagerProvider;
    assert settingsManagerProvider != null;
    this.settingsManagerProvider = settingsManagerProvider;
    assert permissionHelperProvider != null;
    this.permissionHelperProvider = permissionHelperProvider;
    assert routeVariantsRepositoryProvider != null;
    this.routeVariantsRepositoryProvider = routeVariantsRepositoryProvider;
    assert masstransitServiceProvider != null;
    this.masstransitServiceProvider = masstransitServiceProvider;
    assert mapsAnalyticsProvider != null;
    this.mapsAnalyticsProvider = mapsAnalyticsProvider;
    assert currentRouteRepositoryProvider != null;
    this.currentRouteRepositoryProvider = currentRouteRepositoryProvider;
  }

  public RouteVariantsMapPresenter createPresenter() {
    // Providers are read in the same order as the presenter's constructor parameters, from camera
    // controller through current route repository. Every parameter type is distinct, so a mismatch
    // here fails to compile rather than passing the wrong object. injectMembers returns the
    // presenter after member injection.
    return MembersInjectors.injectMembers(membersInjector, new RouteVariantsMapPresenter(
        cameraControllerProvider.get(), 
        mapProvider.get(), 
        placemarkControllerProvider.get(), 
        routeVehicleOverlayProvider.get(), 
        locationServiceProvider.get(), 
        roadEventsRepositoryProvider.get(), 
        featureManagerProvider.get(), 
        settingsManagerProvider.get(), 
        permissionHelperProvider.get(), 
        routeVariantsRepositoryProvider.get(), 
        masstransitServiceProvider.get(), 
        mapsAnalyticsProvider.get(), 
        currentRouteRepositoryProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns the new factory as a
   * plain Factory of the presenter.
   */
  public static Factory<RouteVariantsMapPresenter> create(
      MembersInjector<RouteVariantsMapPresenter> routeVariantsMapPresenterMembersInjector,
      Provider<CameraController> cameraControllerProvider,
      Provider<Map> mapProvider,
      Provider<UserPlacemarkController> placemarkControllerProvider,
      Provider<RouteVehicleOverlay> routeVehicleOverlayProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<RoadEventsRepository> roadEventsRepositoryProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<RouteVariantsRepository> routeVariantsRepositoryProvider,
      Provider<MasstransitService> masstransitServiceProvider,
      Provider<MapsAnalytics> mapsAnalyticsProvider,
      Provider<CurrentRouteRepository> currentRouteRepositoryProvider) {  
    return new RouteVariantsMapPresenter_Factory(
        routeVariantsMapPresenterMembersInjector, 
        cameraControllerProvider, 
        mapProvider, 
        placemarkControllerProvider, 
        routeVehicleOverlayProvider, 
        locationServiceProvider, 
        roadEventsRepositoryProvider, 
        featureManagerProvider, 
        settingsManagerProvider, 
        permissionHelperProvider, 
        routeVariantsRepositoryProvider, 
        masstransitServiceProvider, 
        mapsAnalyticsProvider, 
        currentRouteRepositoryProvider);
  }
}
