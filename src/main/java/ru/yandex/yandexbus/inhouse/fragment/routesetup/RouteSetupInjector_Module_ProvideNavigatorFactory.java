/*
 * Dagger factory that offers the concrete RouteSetupNavigator as the contract's Navigator. Each
 * get asks the provider, passes the result through the module's binding method and rejects null.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteSetupInjector_Module_ProvideNavigatorFactory implements Factory {
  private final RouteSetupInjector.Module module;
  private final Provider<RouteSetupNavigator> navigatorProvider;

  @Override
  public Object get() {
    return provideNavigator();
  }

  public RouteSetupInjector_Module_ProvideNavigatorFactory(RouteSetupInjector.Module module, Provider<RouteSetupNavigator> navigatorProvider) {  
    // These null checks are assertions, so they run only when the runtime enables them.
    assert module != null;
    this.module = module;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public RouteSetupContract.Navigator provideNavigator() {
    // The provider's instance comes back typed as the interface. A null value throws here with
    // Dagger's non-nullable provides message.
    return Preconditions.checkNotNull(module.provideNavigator(navigatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouteSetupContract.Navigator> create(RouteSetupInjector.Module module, Provider<RouteSetupNavigator> navigatorProvider) {  
    return new RouteSetupInjector_Module_ProvideNavigatorFactory(module, navigatorProvider);
  }
}
