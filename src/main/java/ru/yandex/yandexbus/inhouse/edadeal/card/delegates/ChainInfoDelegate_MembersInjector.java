/*
 * Fills the injected location service and pedestrian router of ChainInfoDelegate from two
 * providers. It reads each provider again on every injectMembers call. create is a static factory
 * equal to the constructor. The asserts reject null providers only when assertions are enabled,
 * and injecting into a null instance throws NullPointerException.
 */
package ru.yandex.yandexbus.inhouse.edadeal.card.delegates;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter;

public final class ChainInfoDelegate_MembersInjector implements MembersInjector<ChainInfoDelegate> {
  private final Provider<LocationService> locationServiceProvider;

  private final Provider<RxPedestrianRouter> routerProvider;

  public ChainInfoDelegate_MembersInjector(Provider<LocationService> locationServiceProvider,
      Provider<RxPedestrianRouter> routerProvider) {
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<ChainInfoDelegate> create(
      Provider<LocationService> locationServiceProvider,
      Provider<RxPedestrianRouter> routerProvider) {
    return new ChainInfoDelegate_MembersInjector(locationServiceProvider, routerProvider);
  }

  @Override
  public void injectMembers(ChainInfoDelegate instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, which requires them to be non-private in the delegate's
    // package.
    instance.locationService = locationServiceProvider.get();
    instance.router = routerProvider.get();
  }
}
