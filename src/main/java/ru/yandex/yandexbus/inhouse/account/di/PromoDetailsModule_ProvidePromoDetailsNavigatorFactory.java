/*
 * Produces the details navigator on demand. Each get() asks navigatorProvider for a
 * PromoDetailsNavigator, passes it through the module's provideNavigator binding, and returns it
 * as the contract type. Build it with create or the constructor, passing a module and a provider.
 * Both must be non-null, though the asserts check this only when assertions are enabled.
 */
package ru.yandex.yandexbus.inhouse.account.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.account.promo.details.PromoDetailsContract;
import ru.yandex.yandexbus.inhouse.account.promo.details.PromoDetailsNavigator;

public final class PromoDetailsModule_ProvidePromoDetailsNavigatorFactory implements Factory<PromoDetailsContract.Navigator> {
  private final PromoDetailsModule module;
  private final Provider<PromoDetailsNavigator> navigatorProvider;

  public PromoDetailsModule_ProvidePromoDetailsNavigatorFactory(PromoDetailsModule module, Provider<PromoDetailsNavigator> objectProvider) {  
    assert module != null;
    this.module = module;
    assert objectProvider != null;
    this.navigatorProvider = objectProvider;
  }

  @Override 
  public PromoDetailsContract.Navigator get() {  
    // A null from the binding throws NullPointerException with this message rather than reaching
    // an injected field.
    return Preconditions.checkNotNull(
                            module.provideNavigator(navigatorProvider.get()), 
                            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PromoDetailsContract.Navigator> create(PromoDetailsModule module, Provider<PromoDetailsNavigator> objectProvider) {  
    return new PromoDetailsModule_ProvidePromoDetailsNavigatorFactory(module, objectProvider);
  }

}
