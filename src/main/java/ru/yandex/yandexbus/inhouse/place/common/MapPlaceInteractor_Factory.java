/*
 * Creates a new MapPlaceInteractor on each get() call from five injected providers. These supply
 * location service, route resolving, location permission availability, schedulers and distance
 * calculation. The private constructor only stores the providers, and the static create method is
 * how outside code obtains the factory. No dependency is fetched until get() runs.
 */
package ru.yandex.yandexbus.inhouse.place.common;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.SchedulerProvider;
import ru.yandex.yandexbus.inhouse.route.RouteResolveUseCase;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.utils.DistanceProvider;
import ru.yandex.yandexbus.inhouse.utils.LocationPermissionAvailabilityProvider;

/**
 * Raw Factory type: get() returns Object, so the caller casts to MapPlaceInteractor.
 */
public final class MapPlaceInteractor_Factory implements Factory {
  private final Provider<LocationService> locationServiceProvider;

  private final Provider<RouteResolveUseCase> routeResolveUseCaseProvider;

  private final Provider<LocationPermissionAvailabilityProvider> locationPermissionAvailabilityProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<DistanceProvider> distanceProvider;

  /**
   * Nothing is resolved here; the providers are held until get() is invoked.
   */
  private MapPlaceInteractor_Factory(Provider<LocationService> locationServiceProvider, Provider<RouteResolveUseCase> routeResolveUseCaseProvider, Provider<LocationPermissionAvailabilityProvider> locationPermissionAvailabilityProvider, Provider<SchedulerProvider> schedulerProvider, Provider<DistanceProvider> distanceProvider) {
    this.locationServiceProvider = locationServiceProvider;
    this.routeResolveUseCaseProvider = routeResolveUseCaseProvider;
    this.locationPermissionAvailabilityProvider = locationPermissionAvailabilityProvider;
    this.schedulerProvider = schedulerProvider;
    this.distanceProvider = distanceProvider;
  }

  @Override
  public final Object get() {
    // Every call queries each provider again. Any sharing of instances between interactors
    // therefore comes only from the providers' own scoping. The argument order must follow the
    // MapPlaceInteractor constructor.
    return new MapPlaceInteractor(locationServiceProvider.get(), routeResolveUseCaseProvider.get(), locationPermissionAvailabilityProvider.get(), schedulerProvider.get(), distanceProvider.get());
  }

  /**
   * Same parameter order as the private constructor it forwards to.
   */
  public static MapPlaceInteractor_Factory create(Provider<LocationService> locationServiceProvider, Provider<RouteResolveUseCase> routeResolveUseCaseProvider, Provider<LocationPermissionAvailabilityProvider> locationPermissionAvailabilityProvider, Provider<SchedulerProvider> schedulerProvider, Provider<DistanceProvider> distanceProvider) {
      return new MapPlaceInteractor_Factory(locationServiceProvider, routeResolveUseCaseProvider, locationPermissionAvailabilityProvider, schedulerProvider, distanceProvider);
  }
}
