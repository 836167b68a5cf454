/*
 * Supplies RouteSetupContract.Presenter to Dagger. Each get takes a RouteSetupPresenter from the
 * injected provider, passes it to the module's providePresenter and returns the result. The result
 * is not cached between calls.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteSetupInjector_Module_ProvidePresenterFactory implements Factory<RouteSetupContract.Presenter> {
  private final RouteSetupInjector.Module module;
  private final Provider<RouteSetupPresenter> presenterProvider;

  public RouteSetupInjector_Module_ProvidePresenterFactory(RouteSetupInjector.Module module, Provider<RouteSetupPresenter> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RouteSetupContract.Presenter get() {  
    // Throws a NullPointerException with this message if providePresenter returns null.
    return Preconditions.checkNotNull(
      module.providePresenter(presenterProvider.get()), 
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouteSetupContract.Presenter> create(RouteSetupInjector.Module module, Provider<RouteSetupPresenter> presenterProvider) {  
    return new RouteSetupInjector_Module_ProvidePresenterFactory(module, presenterProvider);
  }
}
