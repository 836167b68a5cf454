/*
 * Dagger factory for the presenter contract: on each get it takes a RouteDetailsPresenter from the
 * injected provider and passes it through the module's binding method. A null result is rejected
 * with a NullPointerException.
 */
package ru.yandex.yandexbus.inhouse.fragment.route.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteDetailsModule_ProvideRouteDetailsPresenterFactory implements Factory<RouteDetailsContract.Presenter> {
  private final RouteDetailsModule module;

  private final Provider<RouteDetailsPresenter> presenterProvider;

  public RouteDetailsModule_ProvideRouteDetailsPresenterFactory(
      RouteDetailsModule module, 
      Provider<RouteDetailsPresenter> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RouteDetailsContract.Presenter get() {
    return providePresenter();
  }

  /**
   * Whether each call yields a new presenter depends on the provider's scoping, since this factory
   * keeps no instance of its own.
   */
  public RouteDetailsContract.Presenter providePresenter() {
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouteDetailsContract.Presenter> create(
      RouteDetailsModule module, 
      Provider<RouteDetailsPresenter> presenterProvider) {
    return new RouteDetailsModule_ProvideRouteDetailsPresenterFactory(module, presenterProvider);
  }
}
