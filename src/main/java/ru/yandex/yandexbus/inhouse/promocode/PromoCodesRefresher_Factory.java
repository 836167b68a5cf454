/*
 * Makes a new PromoCodesRefresher on every get and asks the provider for a facade at that moment.
 * Whether refreshers share one facade therefore depends on how that provider is scoped.
 */
package ru.yandex.yandexbus.inhouse.promocode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoCodesRefresher_Factory implements Factory<PromoCodesRefresher> {
  private final Provider<PromoCodesFacade> promoCodesFacadeProvider;

  /**
   * Private, so create is the only way to build this factory.
   */
  private PromoCodesRefresher_Factory(Provider<PromoCodesFacade> promoCodesFacadeProvider) {
    this.promoCodesFacadeProvider = promoCodesFacadeProvider;
  }

  @Override
  public PromoCodesRefresher get() {
    return new PromoCodesRefresher(promoCodesFacadeProvider.get());
  }

  public static PromoCodesRefresher_Factory create(Provider<PromoCodesFacade> promoCodesFacadeProvider) {
    return new PromoCodesRefresher_Factory(promoCodesFacadeProvider);
  }
}
