/*
 * Dagger factory that builds a new RouteSetupInteractor on each get, taking the AuthService from
 * the provider at that call rather than at construction.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.facade;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.auth.AuthService;

public final class RouteSetupInteractor_Factory implements Factory<RouteSetupInteractor> {

  @Override
  public RouteSetupInteractor get() {
    return new RouteSetupInteractor(
        authServiceProvider.get());
  }

  private final Provider<AuthService> authServiceProvider;

  /**
   * The null check is an assert, so it only runs when assertions are enabled.
   */
  public RouteSetupInteractor_Factory(Provider<AuthService> authServiceProvider) {  
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
  }

  public static Factory<RouteSetupInteractor> create(Provider<AuthService> authServiceProvider) {  
    return new RouteSetupInteractor_Factory(authServiceProvider);
  }
}
