/*
 * Creates RouteDetailsCardNavigator for injection. It keeps one provider for each constructor
 * dependency. Each call to get or createNavigator pulls a fresh value from all three providers and
 * builds a new navigator. The static create method is the entry point that wraps the providers in
 * a factory.
 */
package ru.yandex.yandexbus.inhouse.route.card;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;

public final class RouteDetailsCardNavigator_Factory implements Factory<RouteDetailsCardNavigator> {
  private final Provider<FragmentActivity> activityProvider;
  private final Provider<RootNavigator> rootNavigatorProvider;
  private final Provider<AuthService> authServiceProvider;

  @Override public RouteDetailsCardNavigator get() {
    return createNavigator();
  }

  public RouteDetailsCardNavigator_Factory(
      Provider<FragmentActivity> activityProvider,
      Provider<RootNavigator> rootNavigatorProvider,
      Provider<AuthService> authServiceProvider) {
    // These null checks only run with JVM assertions on; otherwise a null provider surfaces later
    // in createNavigator.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert rootNavigatorProvider != null;
    this.rootNavigatorProvider = rootNavigatorProvider;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
  }

  public RouteDetailsCardNavigator createNavigator() {
    // Argument order must match the constructor's activity, rootNavigator, authService order.
    return new RouteDetailsCardNavigator(activityProvider.get(), rootNavigatorProvider.get(), authServiceProvider.get());
  }

  public static Factory<RouteDetailsCardNavigator> create(
      Provider<FragmentActivity> activityProvider,
      Provider<RootNavigator> rootNavigatorProvider,
      Provider<AuthService> authServiceProvider) {
    return new RouteDetailsCardNavigator_Factory(activityProvider, rootNavigatorProvider, authServiceProvider);
  }
}
