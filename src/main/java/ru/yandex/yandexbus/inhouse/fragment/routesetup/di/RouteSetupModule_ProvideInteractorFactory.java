/*
 * Makes RouteSetupContract.Interactor injectable by wrapping a provider of the concrete
 * RouteSetupInteractor. On each get it takes whatever instance the provider returns, passes it
 * through module.provideInteractor, and checks the result is not null. Whether callers share one
 * interactor therefore depends on the provider passed to create, not on this class.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.fragment.routesetup.RouteSetupContract;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.facade.RouteSetupInteractor;

public final class RouteSetupModule_ProvideInteractorFactory implements Factory<RouteSetupContract.Interactor> {
  private final RouteSetupModule module;
  private final Provider<RouteSetupInteractor> interactorProvider;

  public RouteSetupModule_ProvideInteractorFactory(RouteSetupModule module, Provider<RouteSetupInteractor> interactorProvider) {
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public RouteSetupContract.Interactor get() {
    // The provider is asked inside get rather than in the constructor, so the interactor is built
    // only when first requested.
    return Preconditions.checkNotNull(module.provideInteractor(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouteSetupContract.Interactor> create(RouteSetupModule module, Provider<RouteSetupInteractor> interactorProvider) {
    return new RouteSetupModule_ProvideInteractorFactory(module, interactorProvider);
  }
}
