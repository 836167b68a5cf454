/*
 * Builds the SystemSettingsHelper for the route graph. Each get() takes a location service and a
 * request dispatcher from their providers, and the module combines them with its activity and a
 * new LocationStatusProvider.
 */
package ru.yandex.yandexbus.inhouse.guidance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;
import ru.yandex.yandexbus.inhouse.utils.settings.SystemSettingsHelper;

public final class RouteModule_ProvidesSettingsHelperFactory implements Factory<SystemSettingsHelper> {
  private final RouteModule module;
  private final Provider<LocationService> locationServiceProvider;
  private final Provider<RequestDispatcher> requestDispatcherProvider;

  /**
   * The module carries the activity the helper needs, which is why it is kept next to the two
   * providers. Nulls are checked only by assert.
   */
  public RouteModule_ProvidesSettingsHelperFactory(RouteModule module, Provider<LocationService> locationServiceProvider, Provider<RequestDispatcher> requestDispatcherProvider) {
    assert module != null;
    this.module = module;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert requestDispatcherProvider != null;
    this.requestDispatcherProvider = requestDispatcherProvider;
  }

  @Override
  public SystemSettingsHelper get() {  
    // Nothing is cached, so every get() yields a separate helper. The location service is resolved
    // before the dispatcher.
    return Preconditions.checkNotNull(
        module.providesSettingsHelper(locationServiceProvider.get(), requestDispatcherProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SystemSettingsHelper> create(RouteModule module, Provider<LocationService> locationServiceProvider, Provider<RequestDispatcher> requestDispatcherProvider) {  
    return new RouteModule_ProvidesSettingsHelperFactory(module, locationServiceProvider, requestDispatcherProvider);
  }
}
