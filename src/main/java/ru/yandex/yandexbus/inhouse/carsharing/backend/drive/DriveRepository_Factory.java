/*
 * Builds a DriveRepository from four providers: a Context, a DriveService, a RoutePointResolver
 * and a LocationService. The create method only stores the providers. Each get call asks every
 * provider once, in constructor order, and passes the results to a new DriveRepository.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.drive;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.model.route.RoutePointResolver;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;

public final class DriveRepository_Factory implements Factory<DriveRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<DriveService> driveServiceProvider;

  private final Provider<RoutePointResolver> routePointResolverProvider;

  private final Provider<LocationService> locationServiceProvider;

  /**
   * Private, so the static create method is the only way to build one.
   */
  private DriveRepository_Factory(
      Provider<Context> contextProvider,
      Provider<DriveService> driveServiceProvider,
      Provider<RoutePointResolver> routePointResolverProvider,
      Provider<LocationService> locationServiceProvider) {
    this.contextProvider = contextProvider;
    this.driveServiceProvider = driveServiceProvider;
    this.routePointResolverProvider = routePointResolverProvider;
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override
  public DriveRepository get() {
    // Nothing is cached here, so each call builds a new repository. Whether the four dependencies
    // are shared depends on how their providers are scoped.
    return new DriveRepository(
        contextProvider.get(),
        driveServiceProvider.get(),
        routePointResolverProvider.get(),
        locationServiceProvider.get());
  }

  public static DriveRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<DriveService> driveServiceProvider,
      Provider<RoutePointResolver> routePointResolverProvider,
      Provider<LocationService> locationServiceProvider) {
    return new DriveRepository_Factory(
        contextProvider,
        driveServiceProvider,
        routePointResolverProvider,
        locationServiceProvider);
  }
}
