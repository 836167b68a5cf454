/*
 * Builds a new RouteDetailsNavigator on each get call from the activity, root navigator and auth
 * service that its providers return at that moment. The constructor only stores the providers, and
 * its asserts check them for null only when Java assertions are enabled.
 */
package ru.yandex.yandexbus.inhouse.fragment.route.details;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;

public final class RouteDetailsNavigator_Factory implements Factory<RouteDetailsNavigator> {
  private final Provider<FragmentActivity> activity;

  private final Provider<RootNavigator> rootNavigator;

  private final Provider<AuthService> authService;

  @Override
  public RouteDetailsNavigator get() {
    return createNavigator();
  }

  public RouteDetailsNavigator_Factory(
      Provider<FragmentActivity> activityProvider,
      Provider<RootNavigator> rootNavigatorProvider,
      Provider<AuthService> authServiceProvider) {
    assert activityProvider != null;
    this.activity = activityProvider;
    assert rootNavigatorProvider != null;
    this.rootNavigator = rootNavigatorProvider;
    assert authServiceProvider != null;
    this.authService = authServiceProvider;
  }

  /**
   * Every provider is asked again on each call and no navigator is cached here, so whether
   * dependencies are shared depends on the providers.
   */
  public RouteDetailsNavigator createNavigator() {
    return new RouteDetailsNavigator(
        activity.get(), rootNavigator.get(), authService.get());
  }

  /**
   * A static shortcut to the constructor, returned as the Factory interface.
   */
  public static Factory<RouteDetailsNavigator> create(
      Provider<FragmentActivity> activityProvider,
      Provider<RootNavigator> rootNavigatorProvider,
      Provider<AuthService> authServiceProvider) {
    return new RouteDetailsNavigator_Factory(
        activityProvider, rootNavigatorProvider, authServiceProvider);
  }
}
