/*
 * Dagger factory that obtains a RouteSetupNavigator from its provider and passes it through the
 * injector module's provideNavigator method. The module therefore decides what object is handed
 * out as the navigator.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteSetupInjector_Module_ProvideNavigatorFactory implements Factory {
  private final RouteSetupInjector.Module module;

  /**
   * Resolved on each get call, so the module receives a navigator obtained at that moment rather
   * than one captured when create ran.
   */
  private final Provider<RouteSetupNavigator> navigatorProvider;

  private RouteSetupInjector_Module_ProvideNavigatorFactory(RouteSetupInjector.Module module, Provider<RouteSetupNavigator> navigatorProvider) {  
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final Object get() {  
    // Passes the provider's navigator through the module; a null result throws.
    return Preconditions.checkNotNull(module.provideNavigator(navigatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RouteSetupInjector_Module_ProvideNavigatorFactory create(RouteSetupInjector.Module module, Provider<RouteSetupNavigator> navigatorProvider) {  
    return new RouteSetupInjector_Module_ProvideNavigatorFactory(module, navigatorProvider);
  }
}
