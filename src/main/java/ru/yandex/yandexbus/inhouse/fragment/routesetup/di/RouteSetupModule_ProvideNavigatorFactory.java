/*
 * Makes RouteSetupContract.Navigator injectable by wrapping a provider of the concrete
 * RouteSetupNavigator. On each get it asks the provider for an instance, passes it through
 * module.provideNavigator, and rejects a null result with a NullPointerException. Sharing or not
 * sharing instances is decided by the provider given to create.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.fragment.routesetup.RouteSetupContract;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.RouteSetupNavigator;

public final class RouteSetupModule_ProvideNavigatorFactory implements Factory<RouteSetupContract.Navigator> {
  private final RouteSetupModule module;
  private final Provider<RouteSetupNavigator> navigatorProvider;

  public RouteSetupModule_ProvideNavigatorFactory(RouteSetupModule module, Provider<RouteSetupNavigator> navigatorProvider) {
    assert module != null;
    this.module = module;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public RouteSetupContract.Navigator get() {
    // The provider is called on each get rather than in the constructor, so the navigator is built
    // only when requested.
    return Preconditions.checkNotNull(module.provideNavigator(navigatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouteSetupContract.Navigator> create(RouteSetupModule module, Provider<RouteSetupNavigator> navigatorProvider) {
    return new RouteSetupModule_ProvideNavigatorFactory(module, navigatorProvider);
  }
}
