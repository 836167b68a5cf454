/*
 * Dagger factory that builds a new NavigationBarBadgeVisibility on each get call, passing it the
 * promo code notification source and the experiment taken from their providers at that moment.
 */
package ru.yandex.yandexbus.inhouse.navbar;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.badge.UnvisitedPromocodesNotificationSource;
import ru.yandex.yandexbus.inhouse.promocode.PromoCodesExperiment;

public final class NavigationBarBadgeVisibility_Factory implements Factory<NavigationBarBadgeVisibility> {
  private final Provider<UnvisitedPromocodesNotificationSource> sourceProvider;

  private final Provider<PromoCodesExperiment> experimentProvider;

  /**
   * The constructor is private, so instances come only from create, which simply stores the two
   * providers.
   */
  private NavigationBarBadgeVisibility_Factory(Provider<UnvisitedPromocodesNotificationSource> sourceProvider, Provider<PromoCodesExperiment> experimentProvider) {
    this.sourceProvider = sourceProvider;
    this.experimentProvider = experimentProvider;
  }

  @Override
  public final NavigationBarBadgeVisibility get() {
    // The providers are read on every call rather than cached, so each instance gets whatever the
    // providers return at that time.
    return new NavigationBarBadgeVisibility(sourceProvider.get(), experimentProvider.get());
  }

  public static NavigationBarBadgeVisibility_Factory create(Provider<UnvisitedPromocodesNotificationSource> sourceProvider, Provider<PromoCodesExperiment> experimentProvider) {
    return new NavigationBarBadgeVisibility_Factory(sourceProvider, experimentProvider);
  }
}
