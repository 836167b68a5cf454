/*
 * Wraps RouteModule.provideMapPresenter as a Dagger Factory for the base map presenter contract.
 * It keeps the module plus one provider per presenter dependency, nine in all. On each get() it
 * resolves all nine, hands them to the module and checks the result. No instance is cached, so
 * every get() yields a fresh BaseMapPresenter, while each dependency's sharing is decided by its
 * own provider.
 */
package ru.yandex.yandexbus.inhouse.guidance.di;

import com.yandex.mapkit.map.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.fragment.basemap.BaseMapContract;
import ru.yandex.yandexbus.inhouse.permission.PermissionHelper;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsRepository;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.utils.analytics.MapsAnalytics;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.utils.map.user.UserPlacemarkController;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;

public final class RouteModule_ProvideMapPresenterFactory implements Factory<BaseMapContract.Presenter> {
  private final RouteModule module;
  /**
   * One provider per parameter of provideMapPresenter, listed in parameter order. Each Provider's
   * own get() may return a shared or a new object, depending on how that type is bound.
   */
  private final Provider<CameraController> cameraControllerProvider;
  private final Provider<Map> mapProvider;
  private final Provider<UserPlacemarkController> userPlacemarkControllerProvider;
  private final Provider<LocationService> locationServiceProvider;
  private final Provider<RoadEventsRepository> roadEventsRepositoryProvider;
  private final Provider<FeatureManager> featureManagerProvider;
  private final Provider<SettingsManager> settingsManagerProvider;
  private final Provider<PermissionHelper> permissionHelperProvider;
  private final Provider<MapsAnalytics> mapsAnalyticsProvider;

  /**
   * Arguments are asserted non-null one by one, a check active only with JVM assertions on. The
   * field order mirrors the module method's parameter list.
   */
  public RouteModule_ProvideMapPresenterFactory(RouteModule module, Provider<CameraController> cameraControllerProvider, Provider<Map> mapProvider, Provider<UserPlacemarkController> userPlacemarkControllerProvider, Provider<LocationService> locationServiceProvider, Provider<RoadEventsRepository> roadEventsRepositoryProvider, Provider<FeatureManager> featureManagerProvider, Provider<SettingsManager> settingsManagerProvider, Provider<PermissionHelper> permissionHelperProvider, Provider<MapsAnalytics> mapsAnalyticsProvider) {
    assert module != null;
    this.module = module;
    assert cameraControllerProvider != null;
    this.cameraControllerProvider = cameraControllerProvider;
    assert mapProvider != null;
    this.mapProvider = mapProvider;
    assert userPlacemarkControllerProvider != null;
    this.userPlacemarkControllerProvider = userPlacemarkControllerProvider;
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
    assert mapsAnalyticsProvider != null;
    this.mapsAnalyticsProvider = mapsAnalyticsProvider;
  }

  @Override
  public BaseMapContract.Presenter get() {  
    // Providers are called left to right in the module's parameter order: camera controller, map,
    // user placemark controller, location service, road events repository, feature manager,
    // settings manager, permission helper, analytics. Because all nine types differ, swapping two
    // arguments would not compile. A null presenter throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideMapPresenter(cameraControllerProvider.get(), mapProvider.get(), userPlacemarkControllerProvider.get(), locationServiceProvider.get(), roadEventsRepositoryProvider.get(), featureManagerProvider.get(), settingsManagerProvider.get(), permissionHelperProvider.get(), mapsAnalyticsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry used to build the factory. It adds nothing beyond calling the constructor with
   * the same ten arguments.
   */
  public static Factory<BaseMapContract.Presenter> create(RouteModule module, Provider<CameraController> cameraControllerProvider, Provider<Map> mapProvider, Provider<UserPlacemarkController> userPlacemarkControllerProvider, Provider<LocationService> locationServiceProvider, Provider<RoadEventsRepository> roadEventsRepositoryProvider, Provider<FeatureManager> featureManagerProvider, Provider<SettingsManager> settingsManagerProvider, Provider<PermissionHelper> permissionHelperProvider, Provider<MapsAnalytics> mapsAnalyticsProvider) {  
    return new RouteModule_ProvideMapPresenterFactory(module, cameraControllerProvider, mapProvider, userPlacemarkControllerProvider, locationServiceProvider, roadEventsRepositoryProvider, featureManagerProvider, settingsManagerProvider, permissionHelperProvider, mapsAnalyticsProvider);
  }
}
