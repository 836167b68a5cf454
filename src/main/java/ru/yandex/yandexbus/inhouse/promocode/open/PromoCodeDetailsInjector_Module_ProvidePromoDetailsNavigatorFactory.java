/*
 * Dagger factory that exposes PromoCodeDetailsNavigator to the graph as the contract's Navigator
 * interface.
 */
package ru.yandex.yandexbus.inhouse.promocode.open;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromoCodeDetailsInjector_Module_ProvidePromoDetailsNavigatorFactory implements Factory<PromoCodeDetailsContract.Navigator> {
  private final Provider<PromoCodeDetailsNavigator> navigatorProvider;

  public PromoCodeDetailsInjector_Module_ProvidePromoDetailsNavigatorFactory(Provider<PromoCodeDetailsNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static PromoCodeDetailsInjector_Module_ProvidePromoDetailsNavigatorFactory create(Provider<PromoCodeDetailsNavigator> navigatorProvider) {
    return new PromoCodeDetailsInjector_Module_ProvidePromoDetailsNavigatorFactory(navigatorProvider);
  }

  @Override
  public PromoCodeDetailsContract.Navigator get() {
    // Asks the provider for a navigator on each call, so whether instances are shared depends on
    // that provider's scope.
    return provideNavigator(navigatorProvider.get());
  }

  public static PromoCodeDetailsContract.Navigator provideNavigator(PromoCodeDetailsNavigator navigator) {
    // The module method returns its argument as is, so the null check throws NullPointerException
    // only when the provider itself yields null.
    return Preconditions.checkNotNull(PromoCodeDetailsInjector.Module.provideNavigator(navigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
