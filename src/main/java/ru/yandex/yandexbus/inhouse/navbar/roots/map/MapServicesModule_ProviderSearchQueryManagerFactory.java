/*
 * Supplies a SearchQueryManager assembled from four services: a SearchService, a CameraController,
 * a LocationService and a FeatureManager. create stores one provider for each. get resolves all
 * four and passes them, in that order, to MapServicesModule.INSTANCE.createSearchQueryManager.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.search.service.SearchQueryManager;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.search.SearchService;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;

public final class MapServicesModule_ProviderSearchQueryManagerFactory
  implements Factory
{
  private final MapServicesModule module;
  private final Provider<SearchService> searchServiceProvider;
  private final Provider<CameraController> cameraControllerProvider;
  private final Provider<LocationService> locationServiceProvider;
  private final Provider<FeatureManager> featureManagerProvider;
  
  /**
   * Providers are stored unresolved, so building the factory does not obtain any of the four
   * services.
   */
  private MapServicesModule_ProviderSearchQueryManagerFactory(MapServicesModule module, Provider<SearchService> searchServiceProvider, Provider<CameraController> cameraControllerProvider, Provider<LocationService> locationServiceProvider, Provider<FeatureManager> featureManagerProvider)
  {
    this.module = module;
    this.searchServiceProvider = searchServiceProvider;
    this.cameraControllerProvider = cameraControllerProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.featureManagerProvider = featureManagerProvider;
  }
  
  public static MapServicesModule_ProviderSearchQueryManagerFactory create(MapServicesModule module, Provider<SearchService> searchServiceProvider, Provider<CameraController> cameraControllerProvider, Provider<LocationService> locationServiceProvider, Provider<FeatureManager> featureManagerProvider)
  {
    return new MapServicesModule_ProviderSearchQueryManagerFactory(module, searchServiceProvider, cameraControllerProvider, locationServiceProvider, featureManagerProvider);
  }
  
  /**
   * The four provider calls run left to right, each once per request. If any of them throws,
   * createSearchQueryManager is never reached. A null manager from it becomes a
   * NullPointerException.
   */
  @Override
  public final Object get()
  {
    return (SearchQueryManager)Preconditions.checkNotNull(MapServicesModule.INSTANCE.createSearchQueryManager(this.searchServiceProvider.get(), this.cameraControllerProvider.get(), this.locationServiceProvider.get(), this.featureManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
