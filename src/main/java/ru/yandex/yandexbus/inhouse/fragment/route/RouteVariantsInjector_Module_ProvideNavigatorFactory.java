/*
 * Binds the navigator contract to a concrete RouteVariantsNavigator. Each get() asks the upstream
 * provider for the concrete object, then returns whatever the module's provideNavigator gives back
 * for it.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteVariantsInjector_Module_ProvideNavigatorFactory implements Factory<RouteVariantsContract.Navigator> {
  private final RouteVariantsInjector.Module module;

  /**
   * This provider is queried on every get(), so whether callers share one navigator depends on how
   * the provider is scoped, not on this factory.
   */
  private final Provider<RouteVariantsNavigator> navigatorProvider;

  public RouteVariantsInjector_Module_ProvideNavigatorFactory(RouteVariantsInjector.Module module, Provider<RouteVariantsNavigator> navigatorProvider) {  
    assert module != null;
    this.module = module;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public RouteVariantsContract.Navigator get() {  
    // Rejects a null navigator from the module with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideNavigator(navigatorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouteVariantsContract.Navigator> create(RouteVariantsInjector.Module module, Provider<RouteVariantsNavigator> navigatorProvider) {  
    return new RouteVariantsInjector_Module_ProvideNavigatorFactory(module, navigatorProvider);
  }
}
