/*
 * Dagger factory that keeps providers for a LocationService and a RootNavigator and builds a new
 * TransportCardNavigator from their current values on each get(); create is a static form of the
 * constructor.
 */
package ru.yandex.yandexbus.inhouse.transport.card;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;

public final class TransportCardNavigator_Factory implements Factory<TransportCardNavigator> {
  private final Provider<LocationService> locationServiceProvider;
  private final Provider<RootNavigator> rootNavigatorProvider;

  public TransportCardNavigator_Factory(
      Provider<LocationService> locationServiceProvider,
      Provider<RootNavigator> rootNavigatorProvider) {  
    // The null checks are asserts, active only with assertions enabled; otherwise a null provider
    // surfaces as a NullPointerException in get().
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert rootNavigatorProvider != null;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public TransportCardNavigator get() {  
    return new TransportCardNavigator(
        locationServiceProvider.get(),
        rootNavigatorProvider.get());
  }

  public static Factory<TransportCardNavigator> create(
        Provider<LocationService> locationServiceProvider, 
        Provider<RootNavigator> rootNavigatorProvider) {    return new TransportCardNavigator_Factory(
        locationServiceProvider, 
        rootNavigatorProvider);
  }
}
