/*
 * Dagger Factory that builds a RouteResolveUseCase from three injected providers: the location
 * service, the route build use case and the route point resolver. create stores the providers.
 * Each get call asks every provider for its current instance and constructs a new use case, so the
 * factory itself caches nothing.
 */
package ru.yandex.yandexbus.inhouse.route;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.model.route.RoutePointResolver;
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteBuildUseCase;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;

public final class RouteResolveUseCase_Factory implements Factory {
  private final Provider<LocationService> locationServiceProvider;

  private final Provider<RouteBuildUseCase> routeBuildUseCaseProvider;

  private final Provider<RoutePointResolver> routePointResolverProvider;

  /**
   * Private, so instances come only from create.
   */
  private RouteResolveUseCase_Factory(
      Provider<LocationService> locationServiceProvider,
      Provider<RouteBuildUseCase> routeBuildUseCaseProvider,
      Provider<RoutePointResolver> routePointResolverProvider) {
    this.locationServiceProvider = locationServiceProvider;
    this.routeBuildUseCaseProvider = routeBuildUseCaseProvider;
    this.routePointResolverProvider = routePointResolverProvider;
  }

  @Override
  public final Object get() {
    // The arguments follow the RouteResolveUseCase constructor order: location service, route
    // build use case, then point resolver.
    return new RouteResolveUseCase(
        locationServiceProvider.get(),
        routeBuildUseCaseProvider.get(),
        routePointResolverProvider.get());
  }

  public static RouteResolveUseCase_Factory create(
      Provider<LocationService> locationServiceProvider,
      Provider<RouteBuildUseCase> routeBuildUseCaseProvider,
      Provider<RoutePointResolver> routePointResolverProvider) {
    return new RouteResolveUseCase_Factory(
        locationServiceProvider, routeBuildUseCaseProvider, routePointResolverProvider);
  }
}
