/*
 * Builds StopOpenNavigator instances for Dagger from five injected providers: an activity, request
 * dispatcher, location service, taxi manager and auth service. Providers are stored at
 * construction and resolved only when a navigator is requested, so each request pulls current
 * values from all five.
 */
package ru.yandex.yandexbus.inhouse.stop.open;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;

public final class StopOpenNavigator_Factory implements Factory<StopOpenNavigator> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<RequestDispatcher> requestDispatcherProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<TaxiManager> taxiManagerProvider;

  private final Provider<AuthService> authServiceProvider;

  /**
   * Each call creates a new navigator rather than caching one, so two calls give two distinct
   * instances.
   */
  @Override
  public StopOpenNavigator get() {
    return createNavigator();
  }

  public StopOpenNavigator_Factory(
      Provider<FragmentActivity> activityProvider,
      Provider<RequestDispatcher> requestDispatcherProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<TaxiManager> taxiManagerProvider,
      Provider<AuthService> authServiceProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException on the first navigator request.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert requestDispatcherProvider != null;
    this.requestDispatcherProvider = requestDispatcherProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert taxiManagerProvider != null;
    this.taxiManagerProvider = taxiManagerProvider;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
  }

  /**
   * Every provider's get is called anew here, in argument order, so scoping of the dependencies is
   * left to the providers themselves.
   */
  public StopOpenNavigator createNavigator() {
    return new StopOpenNavigator(
        activityProvider.get(),
        requestDispatcherProvider.get(),
        locationServiceProvider.get(),
        taxiManagerProvider.get(),
        authServiceProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning the instance typed as the Factory
   * interface.
   */
  public static Factory<StopOpenNavigator> create(
      Provider<FragmentActivity> activityProvider,
      Provider<RequestDispatcher> requestDispatcherProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<TaxiManager> taxiManagerProvider,
      Provider<AuthService> authServiceProvider) {
    return new StopOpenNavigator_Factory(
        activityProvider, requestDispatcherProvider, locationServiceProvider, taxiManagerProvider, authServiceProvider);
  }
}
