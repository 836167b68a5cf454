/*
 * Dagger factory that produces a fresh PromoCodesAnalyticsSender on each get(), taking the
 * UserManager from its provider at call time.
 */
package ru.yandex.yandexbus.inhouse.promocode.view;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.auth.UserManager;

public final class PromoCodesAnalyticsSender_Factory implements Factory<PromoCodesAnalyticsSender> {
  private final Provider<UserManager> userManagerProvider;

  private PromoCodesAnalyticsSender_Factory(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public PromoCodesAnalyticsSender get() {
    return new PromoCodesAnalyticsSender(userManagerProvider.get());
  }

  /**
   * Only way to obtain the factory, as the constructor is private.
   */
  public static PromoCodesAnalyticsSender_Factory create(Provider<UserManager> userManagerProvider) {
    return new PromoCodesAnalyticsSender_Factory(userManagerProvider);
  }
}
