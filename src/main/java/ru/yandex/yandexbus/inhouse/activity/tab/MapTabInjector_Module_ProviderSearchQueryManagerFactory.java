/*
 * Supplies a SearchQueryManager for injection from four dependencies: the search service, the
 * camera controller, the location service and the feature manager. Each get() resolves all four
 * providers and passes the values to the module's static createSearchQueryManager method, then
 * checks that the result is non-null. The providers are held as given, so the factory itself
 * requests nothing until get() runs.
 */
package ru.yandex.yandexbus.inhouse.activity.tab;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.search.service.SearchQueryManager;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.search.SearchService;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;

public final class MapTabInjector_Module_ProviderSearchQueryManagerFactory implements Factory<SearchQueryManager> {
  private final MapTabInjector.Module module;
  private final Provider<SearchService> searchServiceProvider;
  private final Provider<CameraController> cameraControllerProvider;
  private final Provider<LocationService> locationServiceProvider;
  private final Provider<FeatureManager> featureManagerProvider;

  private MapTabInjector_Module_ProviderSearchQueryManagerFactory(
      MapTabInjector.Module module,
      Provider<SearchService> searchServiceProvider,
      Provider<CameraController> cameraControllerProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.module = module;
    this.searchServiceProvider = searchServiceProvider;
    this.cameraControllerProvider = cameraControllerProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  /**
   * The arguments follow the same order as the fields; because each provider has a different type
   * parameter, swapping two of them would not compile.
   */
  public static MapTabInjector_Module_ProviderSearchQueryManagerFactory create(
      MapTabInjector.Module module,
      Provider<SearchService> searchServiceProvider,
      Provider<CameraController> cameraControllerProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new MapTabInjector_Module_ProviderSearchQueryManagerFactory(module, searchServiceProvider, cameraControllerProvider, locationServiceProvider, featureManagerProvider);
  }

  /**
   * The providers are called left to right: search service, camera controller, location service,
   * then feature manager; a null manager raises a NullPointerException with the message below.
   */
  @Override
  public SearchQueryManager get() {
    return Preconditions.checkNotNull(
        MapTabInjector.Module.createSearchQueryManager(searchServiceProvider.get(), cameraControllerProvider.get(), locationServiceProvider.get(), featureManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
