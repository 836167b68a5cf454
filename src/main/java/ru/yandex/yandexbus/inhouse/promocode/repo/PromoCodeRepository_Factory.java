/*
 * Dagger factory that builds a new PromoCodeRepository on every get(), taking a Context and a
 * PromoCodeService from its providers at that moment.
 */
package ru.yandex.yandexbus.inhouse.promocode.repo;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.promocode.backend.PromoCodeService;

public final class PromoCodeRepository_Factory implements Factory<PromoCodeRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<PromoCodeService> promoCodeServiceProvider;

  private PromoCodeRepository_Factory(
      Provider<Context> contextProvider,
      Provider<PromoCodeService> promoCodeServiceProvider) {
    this.contextProvider = contextProvider;
    this.promoCodeServiceProvider = promoCodeServiceProvider;
  }

  @Override
  public PromoCodeRepository get() {
    // The providers are read here rather than in the constructor, and nothing is cached, so each
    // call constructs a separate repository.
    return new PromoCodeRepository(contextProvider.get(), promoCodeServiceProvider.get());
  }

  /**
   * Sole way to obtain the factory, since the constructor is private.
   */
  public static PromoCodeRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<PromoCodeService> promoCodeServiceProvider) {
    return new PromoCodeRepository_Factory(contextProvider, promoCodeServiceProvider);
  }
}
