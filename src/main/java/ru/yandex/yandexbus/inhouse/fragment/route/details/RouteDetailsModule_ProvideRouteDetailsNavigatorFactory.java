/*
 * Dagger factory for the navigator contract: on each get it takes a RouteDetailsNavigator from the
 * injected provider and passes it through the module's binding method. A null result is rejected
 * with a NullPointerException.
 */
package ru.yandex.yandexbus.inhouse.fragment.route.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteDetailsModule_ProvideRouteDetailsNavigatorFactory implements Factory<RouteDetailsContract.Navigator> {
  private final RouteDetailsModule module;

  private final Provider<RouteDetailsNavigator> navigatorProvider;

  public RouteDetailsModule_ProvideRouteDetailsNavigatorFactory(
      RouteDetailsModule module, 
      Provider<RouteDetailsNavigator> navigatorProvider) {
    assert module != null;
    this.module = module;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public RouteDetailsContract.Navigator get() {
    return provideNavigator();
  }

  /**
   * Whether each call yields a new navigator depends on the provider's scoping, not on this
   * factory.
   */
  public RouteDetailsContract.Navigator provideNavigator() {
    return Preconditions.checkNotNull(
        module.provideNavigator(navigatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouteDetailsContract.Navigator> create(
      RouteDetailsModule module, 
      Provider<RouteDetailsNavigator> navigatorProvider) {
    return new RouteDetailsModule_ProvideRouteDetailsNavigatorFactory(module, navigatorProvider);
  }
}
