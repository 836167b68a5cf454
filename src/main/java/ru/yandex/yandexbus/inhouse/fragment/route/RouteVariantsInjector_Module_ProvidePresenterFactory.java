/*
 * Exposes the presenter through its contract interface. Each get() obtains a
 * RouteVariantsPresenter from the upstream provider, hands it to the module's providePresenter,
 * and returns the module's result.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteVariantsInjector_Module_ProvidePresenterFactory implements Factory<RouteVariantsContract.Presenter> {
  private final RouteVariantsInjector.Module module;

  /**
   * This provider is called on each get(); the factory adds no caching, so instance sharing is
   * decided by the provider's own scoping.
   */
  private final Provider<RouteVariantsPresenter> presenterProvider;

  public RouteVariantsInjector_Module_ProvidePresenterFactory(RouteVariantsInjector.Module module, Provider<RouteVariantsPresenter> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RouteVariantsContract.Presenter get() {  
    // A null from providePresenter throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouteVariantsContract.Presenter> create(RouteVariantsInjector.Module module, Provider<RouteVariantsPresenter> presenterProvider) {  
    return new RouteVariantsInjector_Module_ProvidePresenterFactory(module, presenterProvider);
  }
}
