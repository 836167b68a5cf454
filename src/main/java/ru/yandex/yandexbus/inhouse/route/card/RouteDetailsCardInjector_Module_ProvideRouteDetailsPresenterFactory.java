/*
 * Supplies the card's Presenter in the Dagger graph. On each get, it asks its provider for a
 * RouteDetailsCardPresenter and passes it through Module.providePresenter, which exposes it as
 * RouteDetailsCardContract.Presenter. A null result is rejected with NullPointerException. This
 * factory's output is what the fragment's members injector ends up assigning.
 */
package ru.yandex.yandexbus.inhouse.route.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteDetailsCardInjector_Module_ProvideRouteDetailsPresenterFactory implements Factory<RouteDetailsCardContract.Presenter> {
  private final RouteDetailsCardInjector.Module module;
  private final Provider<RouteDetailsCardPresenter> presenterProvider;

  @Override
  public RouteDetailsCardContract.Presenter get() {  
    return providePresenter();  
  }

  public RouteDetailsCardInjector_Module_ProvideRouteDetailsPresenterFactory(RouteDetailsCardInjector.Module module, Provider<RouteDetailsCardPresenter> presenterProvider) {  
    // Java asserts run only when enabled with -ea, so in a normal run these lines do not guard
    // against nulls.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public RouteDetailsCardContract.Presenter providePresenter() {  
    // Calls presenterProvider.get on each invocation, so presenter reuse across injections depends
    // on that provider's scope, not on this factory.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");  
  }

  public static Factory<RouteDetailsCardContract.Presenter> create(RouteDetailsCardInjector.Module module, Provider<RouteDetailsCardPresenter> presenterProvider) {  
      return new RouteDetailsCardInjector_Module_ProvideRouteDetailsPresenterFactory(module, presenterProvider);  
  }
}
