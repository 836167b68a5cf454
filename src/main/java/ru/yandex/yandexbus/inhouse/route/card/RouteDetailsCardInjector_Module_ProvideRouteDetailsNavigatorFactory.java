/*
 * Supplies the card's Navigator in the Dagger graph. Each get pulls a RouteDetailsCardNavigator
 * from its provider and routes it through Module.provideNavigator, which returns it typed as the
 * contract interface. It then fails with NullPointerException if the result is null. create is the
 * static entry point that pairs a module with that provider.
 */
package ru.yandex.yandexbus.inhouse.route.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteDetailsCardInjector_Module_ProvideRouteDetailsNavigatorFactory implements Factory<RouteDetailsCardContract.Navigator> {
  private final RouteDetailsCardInjector.Module module;
  private final Provider<RouteDetailsCardNavigator> navigatorProvider;

  @Override
  public RouteDetailsCardContract.Navigator get() {  
    return provideNavigator();  
  }

  public RouteDetailsCardInjector_Module_ProvideRouteDetailsNavigatorFactory(RouteDetailsCardInjector.Module module, Provider<RouteDetailsCardNavigator> navigatorProvider) {  
    // The null checks here are Java asserts, active only with -ea; without them a null module or
    // provider surfaces as NullPointerException in provideNavigator.
    assert module != null;
    this.module = module;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public RouteDetailsCardContract.Navigator provideNavigator() {  
    // navigatorProvider.get runs on each call. A new navigator per call or a shared one depends
    // entirely on how that provider is scoped.
    return Preconditions.checkNotNull(
        module.provideNavigator(navigatorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");  
  }

  public static Factory<RouteDetailsCardContract.Navigator> create(RouteDetailsCardInjector.Module module, Provider<RouteDetailsCardNavigator> navigatorProvider) {  
      return new RouteDetailsCardInjector_Module_ProvideRouteDetailsNavigatorFactory(module, navigatorProvider);  
  }
}
