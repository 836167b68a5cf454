/*
 * Supplies the details Navigator by asking a provider for a concrete PromoDetailsNavigator and
 * passing it through the Module's provideNavigator.
 */
package ru.yandex.yandexbus.inhouse.promocode.open;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromoDetailsInjector_Module_ProvidePromoDetailsNavigatorFactory implements Factory<PromoDetailsContract.Navigator> {
  private final PromoDetailsInjector.Module module;
  private final Provider<PromoDetailsNavigator> navigatorProvider;

  public PromoDetailsInjector_Module_ProvidePromoDetailsNavigatorFactory(PromoDetailsInjector.Module module,
      Provider<PromoDetailsNavigator> navigatorProvider) {  
    assert module != null;
    this.module = module;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PromoDetailsContract.Navigator get() {  
    return provideNavigator();
  }

  public PromoDetailsContract.Navigator provideNavigator() {  
    // Each call asks navigatorProvider again, so whether callers share one navigator depends on
    // that provider. A null result from the module fails with the message.
    return Preconditions.checkNotNull(module.provideNavigator(navigatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PromoDetailsContract.Navigator> create(PromoDetailsInjector.Module module,
      Provider<PromoDetailsNavigator> navigatorProvider) {  
    return new PromoDetailsInjector_Module_ProvidePromoDetailsNavigatorFactory(module, navigatorProvider);
  }

}
