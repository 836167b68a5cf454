/*
 * Dagger factory that offers the concrete RouteSetupInteractor as the contract's Interactor. Each
 * get asks the provider for an interactor, passes it through the module's binding method and
 * rejects a null result.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.fragment.routesetup.facade.RouteSetupInteractor;

public final class RouteSetupInjector_Module_ProvideInteractorFactory implements Factory {
  private final RouteSetupInjector.Module module;
  private final Provider<RouteSetupInteractor> interactorProvider;

  @Override
  public Object get() {
    return provideInteractor();
  }

  public RouteSetupInjector_Module_ProvideInteractorFactory(RouteSetupInjector.Module module, Provider<RouteSetupInteractor> interactorProvider) {  
    // These null checks are assertions, so they run only when the runtime enables them.
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public RouteSetupContract.Interactor provideInteractor() {
    // The provider's instance comes back typed as the interface. A null value throws here with
    // Dagger's non-nullable provides message.
    return Preconditions.checkNotNull(module.provideInteractor(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouteSetupContract.Interactor> create(RouteSetupInjector.Module module, Provider<RouteSetupInteractor> interactorProvider) {  
    return new RouteSetupInjector_Module_ProvideInteractorFactory(module, interactorProvider);
  }
}
