/*
 * Creates a new PromoCodesFacade on each get() call from the promo code repository, key creator
 * and network info providers. The factory comes from the static create method because the
 * constructor is private.
 */
package ru.yandex.yandexbus.inhouse.promocode;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCodeRepository;
import ru.yandex.yandexbus.inhouse.utils.network.NetworkInfoProvider;

public final class PromoCodesFacade_Factory implements Factory {
  private final Provider<PromoCodeRepository> promoCodeRepositoryProvider;

  private final Provider<PromoCodeKeyCreator> promoCodeKeyCreatorProvider;

  private final Provider<NetworkInfoProvider> networkInfoProvider;

  private PromoCodesFacade_Factory(Provider<PromoCodeRepository> promoCodeRepositoryProvider, Provider<PromoCodeKeyCreator> promoCodeKeyCreatorProvider, Provider<NetworkInfoProvider> networkInfoProvider) {
    this.promoCodeRepositoryProvider = promoCodeRepositoryProvider;
    this.promoCodeKeyCreatorProvider = promoCodeKeyCreatorProvider;
    this.networkInfoProvider = networkInfoProvider;
  }

  @Override
  public final Object get() {
    // Each call resolves all three providers again. A fresh PromoCodeKeyCreator is built per
    // facade only if its provider is unscoped.
    return new PromoCodesFacade(promoCodeRepositoryProvider.get(), promoCodeKeyCreatorProvider.get(), networkInfoProvider.get());
  }

  /**
   * Same parameter order as the private constructor it forwards to.
   */
  public static PromoCodesFacade_Factory create(Provider<PromoCodeRepository> promoCodeRepositoryProvider, Provider<PromoCodeKeyCreator> promoCodeKeyCreatorProvider, Provider<NetworkInfoProvider> networkInfoProvider) {
      return new PromoCodesFacade_Factory(promoCodeRepositoryProvider, promoCodeKeyCreatorProvider, networkInfoProvider);
  }
}
