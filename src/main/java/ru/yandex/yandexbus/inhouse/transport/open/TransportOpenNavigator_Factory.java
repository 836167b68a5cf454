/*
 * Dagger factory that builds a new TransportOpenNavigator on each get call, taking the activity,
 * request dispatcher and location service from their providers at that moment. create is a static
 * shortcut to the constructor. The constructor's null checks are Java asserts and run only when
 * assertions are enabled. Otherwise a null provider fails later in get with a
 * NullPointerException.
 */
package ru.yandex.yandexbus.inhouse.transport.open;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;

public final class TransportOpenNavigator_Factory implements Factory<TransportOpenNavigator> {
  private final Provider<FragmentActivity> activityProvider;
  private final Provider<RequestDispatcher> requestDispatcherProvider;
  private final Provider<LocationService> locationServiceProvider;

  public TransportOpenNavigator_Factory(
      Provider<FragmentActivity> activityProvider,
      Provider<RequestDispatcher> requestDispatcherProvider,
      Provider<LocationService> locationServiceProvider) {  
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert requestDispatcherProvider != null;
    this.requestDispatcherProvider = requestDispatcherProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override
  public TransportOpenNavigator get() {  
    return new TransportOpenNavigator(
        activityProvider.get(), requestDispatcherProvider.get(), locationServiceProvider.get());
  }

  public static Factory<TransportOpenNavigator> create(
      Provider<FragmentActivity> activityProvider,
      Provider<RequestDispatcher> requestDispatcherProvider,
      Provider<LocationService> locationServiceProvider) {  
    return new TransportOpenNavigator_Factory(activityProvider, requestDispatcherProvider, locationServiceProvider);
  }
}
