/*
 * Dagger factory that answers GuidanceContract.Navigator requests. get() pulls a GuidanceNavigator
 * from its provider and returns it through GuidanceModule.provideNavigator, which only upcasts it.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.guidance.GuidanceContract.Navigator;
import ru.yandex.yandexbus.inhouse.guidance.GuidanceInjector.GuidanceModule;

public final class GuidanceInjector_GuidanceModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final GuidanceModule module;
  private final Provider<GuidanceNavigator> navigatorProvider;

  public GuidanceInjector_GuidanceModule_ProvideNavigatorFactory(
      GuidanceModule module, Provider<GuidanceNavigator> navigatorProvider) {
    assert module != null;
    this.module = module;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public Navigator get() {
    // Each call to get() asks the provider again, so whether callers share one navigator depends
    // on that provider, not on this class. A null navigator throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideNavigator(navigatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Navigator> create(
      GuidanceModule module, Provider<GuidanceNavigator> navigatorProvider) {
    return new GuidanceInjector_GuidanceModule_ProvideNavigatorFactory(module, navigatorProvider);
  }
}
