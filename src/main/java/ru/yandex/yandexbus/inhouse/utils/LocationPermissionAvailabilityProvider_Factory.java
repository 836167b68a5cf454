/*
 * Produces LocationPermissionAvailabilityProvider instances for dependency injection from an
 * Application provider held since create. Each get call reads the application and constructs a new
 * provider object around it.
 */
package ru.yandex.yandexbus.inhouse.utils;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationPermissionAvailabilityProvider_Factory implements Factory {
  private final Provider<Application> applicationProvider;

  private LocationPermissionAvailabilityProvider_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * Nothing is cached, so each call returns a separate instance.
   */
  @Override
  public final Object get() {
    return new LocationPermissionAvailabilityProvider(applicationProvider.get());
  }

  public static LocationPermissionAvailabilityProvider_Factory create(
      Provider<Application> applicationProvider) {
    return new LocationPermissionAvailabilityProvider_Factory(applicationProvider);
  }
}
