/*
 * Supplies the navigator contract for Dagger: each get() takes an EtaRouteVariantsNavigator from
 * its provider, passes it through Module.provideNavigator, and returns the result as
 * EtaRouteVariantsContract.Navigator.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EtaRouteVariantsInjector_Module_ProvideNavigatorFactory implements Factory<EtaRouteVariantsContract.Navigator> {
  private final EtaRouteVariantsInjector.Module module;

  private final Provider<EtaRouteVariantsNavigator> navigatorProvider;

  public EtaRouteVariantsInjector_Module_ProvideNavigatorFactory(
      EtaRouteVariantsInjector.Module module,
      Provider<EtaRouteVariantsNavigator> navigatorProvider) {  
    // These checks run only with assertions enabled; otherwise a null stored here surfaces on the
    // first get().
    assert module != null;
    this.module = module;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override 
  public EtaRouteVariantsContract.Navigator get() {  
    // A null from provideNavigator raises a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        module.provideNavigator(navigatorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EtaRouteVariantsContract.Navigator> create(
      EtaRouteVariantsInjector.Module module,
      Provider<EtaRouteVariantsNavigator> navigatorProvider) {  
    return new EtaRouteVariantsInjector_Module_ProvideNavigatorFactory(module, navigatorProvider);
  }
}
