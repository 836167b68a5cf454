/*
 * Makes RouteSetupContract.Presenter injectable by wrapping a provider of the concrete
 * RouteSetupPresenter. On each get it asks the provider for an instance, passes it through
 * module.providePresenter, and rejects a null result with a NullPointerException. Whether the
 * fragment gets a new presenter on each injection depends on the provider passed to create.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.fragment.routesetup.RouteSetupContract;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.RouteSetupPresenter;

public final class RouteSetupModule_ProvidePresenterFactory implements Factory<RouteSetupContract.Presenter> {
  private final RouteSetupModule module;
  private final Provider<RouteSetupPresenter> presenterProvider;

  public RouteSetupModule_ProvidePresenterFactory(RouteSetupModule module, Provider<RouteSetupPresenter> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RouteSetupContract.Presenter get() {
    // The provider is called on each get rather than in the constructor, so the presenter is built
    // only when requested.
    return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouteSetupContract.Presenter> create(RouteSetupModule module, Provider<RouteSetupPresenter> presenterProvider) {
    return new RouteSetupModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
