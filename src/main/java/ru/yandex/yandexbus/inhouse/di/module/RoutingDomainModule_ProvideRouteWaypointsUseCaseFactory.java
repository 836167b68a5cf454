/*
 * Supplies a RouteWaypointsUseCase from RoutingDomainModule, feeding it a LocationService and a
 * SearchService taken from providers at the moment get is called. The factory holds only the
 * module and the two providers, so it can be built before either service exists. create and the
 * public constructor are interchangeable ways to make it.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.domain.route.RouteWaypointsUseCase;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.search.SearchService;

public final class RoutingDomainModule_ProvideRouteWaypointsUseCaseFactory implements Factory<RouteWaypointsUseCase> {
  private final RoutingDomainModule module;
  private final Provider<LocationService> locationServiceProvider;
  private final Provider<SearchService> searchServiceProvider;

  @Override
  public RouteWaypointsUseCase get() {
    return provideInstance();
  }

  public RoutingDomainModule_ProvideRouteWaypointsUseCaseFactory(
      RoutingDomainModule module,
      Provider<LocationService> locationServiceProvider,
      Provider<SearchService> searchServiceProvider) {
    assert module != null;
    this.module = module;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert searchServiceProvider != null;
    this.searchServiceProvider = searchServiceProvider;
  }

  public RouteWaypointsUseCase provideInstance() {
    // The location service is fetched before the search service, and a null use case from the
    // module raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideRouteWaypointsUseCase(locationServiceProvider.get(), searchServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouteWaypointsUseCase> create(
      RoutingDomainModule module,
      Provider<LocationService> locationServiceProvider,
      Provider<SearchService> searchServiceProvider) {
    return new RoutingDomainModule_ProvideRouteWaypointsUseCaseFactory(
        module, locationServiceProvider, searchServiceProvider);
  }
}
