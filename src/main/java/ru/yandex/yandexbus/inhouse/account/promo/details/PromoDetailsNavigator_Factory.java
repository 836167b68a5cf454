/*
 * Supplies PromoDetailsNavigator instances to Dagger by taking an activity and a location service
 * from their providers. Each get() call builds a new navigator and asks both providers again.
 */
package ru.yandex.yandexbus.inhouse.account.promo.details;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.location.LocationService;

public final class PromoDetailsNavigator_Factory implements Factory<PromoDetailsNavigator> {
  private final Provider<FragmentActivity> activityProvider;
  
  private final Provider<LocationService> locationServiceProvider;

  public PromoDetailsNavigator_Factory(Provider<FragmentActivity> activityProvider, Provider<LocationService> locationServiceProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, when get() dereferences it.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override
  public PromoDetailsNavigator get() {  
    return new PromoDetailsNavigator(
        activityProvider.get(), 
        locationServiceProvider.get()  
    );
  }

  public static Factory<PromoDetailsNavigator> create(Provider<FragmentActivity> activityProvider, Provider<LocationService> locationServiceProvider) {  
    return new PromoDetailsNavigator_Factory(activityProvider, locationServiceProvider);
  }
}
