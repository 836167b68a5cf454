/*
 * Supplies the navigator contract by taking a concrete RouteVariantsNavigator from its provider
 * and passing it through the module's binding method. Each get() asks the provider again, so reuse
 * depends on that provider, not on this class.
 */
package ru.yandex.yandexbus.inhouse.fragment.route.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsContract;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsNavigator;

public final class RouteVariantsModule_ProvideNavigatorFactory implements Factory<RouteVariantsContract.Navigator> {
  private final RouteVariantsModule module;
  /**
   * Holds the source of the concrete navigator; it is consulted only when get() runs, not at
   * construction.
   */
  private final Provider<RouteVariantsNavigator> navigatorProvider;

  public RouteVariantsModule_ProvideNavigatorFactory(RouteVariantsModule module, Provider<RouteVariantsNavigator> navigatorProvider) {  
    assert module != null;
    this.module = module;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public RouteVariantsContract.Navigator get() {  
    // The provider is called first, then the module binding; a null from either path ends in
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideNavigator(navigatorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouteVariantsContract.Navigator> create(RouteVariantsModule module, Provider<RouteVariantsNavigator> navigatorProvider) {  
    return new RouteVariantsModule_ProvideNavigatorFactory(module, navigatorProvider);
  }
}
