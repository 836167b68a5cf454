/*
 * Dagger factory that offers the concrete RouteSetupPresenter as the contract's Presenter. Each
 * get asks the provider, passes the result through the module's binding method and rejects null.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteSetupInjector_Module_ProvidePresenterFactory implements Factory {
  private final RouteSetupInjector.Module module;
  private final Provider<RouteSetupPresenter> presenterProvider;

  @Override
  public Object get() {
    return providePresenter();
  }

  public RouteSetupInjector_Module_ProvidePresenterFactory(RouteSetupInjector.Module module, Provider<RouteSetupPresenter> presenterProvider) {  
    // These null checks are assertions, so they run only when the runtime enables them.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public RouteSetupContract.Presenter providePresenter() {
    // The provider's instance comes back typed as the interface. A null value throws here with
    // Dagger's non-nullable provides message.
    return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouteSetupContract.Presenter> create(RouteSetupInjector.Module module, Provider<RouteSetupPresenter> presenterProvider) {  
    return new RouteSetupInjector_Module_ProvidePresenterFactory(module, presenterProvider);
  }
}
