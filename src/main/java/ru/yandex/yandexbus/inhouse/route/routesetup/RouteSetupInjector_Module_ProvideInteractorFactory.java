/*
 * Supplies RouteSetupContract.Interactor to Dagger. Each get asks the injected provider for a
 * RouteSetupInteractor, hands it to the module's provideInteractor and returns that method's
 * result. The result must not be null.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.route.routesetup.facade.RouteSetupInteractor;

public final class RouteSetupInjector_Module_ProvideInteractorFactory implements Factory<RouteSetupContract.Interactor> {
  private final RouteSetupInjector.Module module;
  private final Provider<RouteSetupInteractor> interactorProvider;

  public RouteSetupInjector_Module_ProvideInteractorFactory(RouteSetupInjector.Module module, Provider<RouteSetupInteractor> interactorProvider) {  
    // Asserts are checked only when assertions are enabled at runtime; otherwise a null argument
    // is stored as given.
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public RouteSetupContract.Interactor get() {  
    // Throws a NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(
      module.provideInteractor(interactorProvider.get()), 
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouteSetupContract.Interactor> create(RouteSetupInjector.Module module, Provider<RouteSetupInteractor> interactorProvider) {  
    return new RouteSetupInjector_Module_ProvideInteractorFactory(module, interactorProvider);
  }
}
