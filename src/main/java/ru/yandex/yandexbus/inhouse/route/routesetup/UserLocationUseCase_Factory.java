/*
 * Dagger factory that builds a UserLocationUseCase from a location service and a route point
 * resolver, both taken from providers at each get call.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.model.route.RoutePointResolver;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;

public final class UserLocationUseCase_Factory implements Factory {
  private final Provider<LocationService> locationServiceProvider;

  private final Provider<RoutePointResolver> routePointResolverProvider;

  private UserLocationUseCase_Factory(Provider<LocationService> locationServiceProvider, Provider<RoutePointResolver> routePointResolverProvider) {  
    this.locationServiceProvider = locationServiceProvider;
    this.routePointResolverProvider = routePointResolverProvider;
  }

  @Override
  public final Object get() {  
    // The location service comes first, then the resolver, following the use case's constructor.
    // No instance is reused between calls, so each caller gets its own use case.
    return new UserLocationUseCase(locationServiceProvider.get(), routePointResolverProvider.get());
  }

  public static UserLocationUseCase_Factory create(Provider<LocationService> locationServiceProvider, Provider<RoutePointResolver> routePointResolverProvider) {  
    return new UserLocationUseCase_Factory(locationServiceProvider, routePointResolverProvider);
  }
}
