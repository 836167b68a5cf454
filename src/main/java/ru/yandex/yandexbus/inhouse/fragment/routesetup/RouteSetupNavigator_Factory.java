/*
 * Builds a new RouteSetupNavigator each time get() is called, taking one value from each of four
 * providers in constructor order. The static create method returns the same kind of factory as the
 * constructor does. Whether the navigator's dependencies are shared between calls depends on what
 * each provider returns.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;

public final class RouteSetupNavigator_Factory implements Factory<RouteSetupNavigator> {
  private final Provider<RootNavigator> rootNavigatorProvider;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<RequestDispatcher> requestDispatcherProvider;

  private final Provider<AuthService> authServiceProvider;

  public RouteSetupNavigator_Factory(
      Provider<RootNavigator> rootNavigatorProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<RequestDispatcher> requestDispatcherProvider,
      Provider<AuthService> authServiceProvider) {
    // These null checks only run when the JVM has assertions enabled; with assertions off, a null
    // provider is stored and fails only later in get().
    assert rootNavigatorProvider != null;
    this.rootNavigatorProvider = rootNavigatorProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert requestDispatcherProvider != null;
    this.requestDispatcherProvider = requestDispatcherProvider;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public RouteSetupNavigator get() {
    // Each call asks every provider again, and nothing is cached here, so two calls give two
    // separate navigators.
    return new RouteSetupNavigator(
        rootNavigatorProvider.get(),
        activityProvider.get(),
        requestDispatcherProvider.get(),
        authServiceProvider.get());
  }

  /**
   * Same result as calling the constructor, but typed as the Factory interface.
   */
  public static Factory<RouteSetupNavigator> create(
      Provider<RootNavigator> rootNavigatorProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<RequestDispatcher> requestDispatcherProvider,
      Provider<AuthService> authServiceProvider) {
    return new RouteSetupNavigator_Factory(
        rootNavigatorProvider, activityProvider, requestDispatcherProvider, authServiceProvider);
  }
}
