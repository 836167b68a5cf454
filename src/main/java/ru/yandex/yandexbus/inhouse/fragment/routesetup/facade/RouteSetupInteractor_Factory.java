/*
 * Supplies RouteSetupInteractor instances for Dagger, taking the AuthService from an injected
 * provider.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup.facade;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.auth.AuthService;

public final class RouteSetupInteractor_Factory implements Factory<RouteSetupInteractor> {
  private final Provider<AuthService> authServiceProvider;

  public RouteSetupInteractor_Factory(Provider<AuthService> authServiceProvider) {  
    // This check runs only when Java assertions are enabled; otherwise a null provider fails
    // later, inside get.
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public RouteSetupInteractor get() {  
    // Each call asks the provider again and builds a new interactor, so nothing is cached here.
    return new RouteSetupInteractor(authServiceProvider.get());
  }

  public static Factory<RouteSetupInteractor> create(Provider<AuthService> authServiceProvider) {  
    return new RouteSetupInteractor_Factory(authServiceProvider);
  }
}
