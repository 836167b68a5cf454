/*
 * Binds GuidanceContract.Navigator for the graph. get() takes a GuidanceNavigator from its
 * provider and returns it through RouteModule.provideNavigator, which passes it back unchanged.
 */
package ru.yandex.yandexbus.inhouse.guidance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.guidance.GuidanceContract;
import ru.yandex.yandexbus.inhouse.guidance.GuidanceNavigator;

public final class RouteModule_ProvideNavigatorFactory implements Factory<GuidanceContract.Navigator> {
  private final RouteModule module;
  private final Provider<GuidanceNavigator> navigatorProvider;

  /**
   * Null checks here are asserts, effective only when JVM assertions are enabled.
   */
  public RouteModule_ProvideNavigatorFactory(RouteModule module, Provider<GuidanceNavigator> navigatorProvider) {
    assert module != null;
    this.module = module;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public GuidanceContract.Navigator get() {  
    // Each get() asks the provider again, so whether callers share a navigator depends on how
    // GuidanceNavigator itself is provided.
    return Preconditions.checkNotNull(
        module.provideNavigator(navigatorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GuidanceContract.Navigator> create(RouteModule module, Provider<GuidanceNavigator> navigatorProvider) {  
    return new RouteModule_ProvideNavigatorFactory(module, navigatorProvider);
  }
}
