/*
 * Dagger factory that builds a new PromoCodesNavigator on each get(), wrapping whatever
 * RootNavigator its provider returns at that time.
 */
package ru.yandex.yandexbus.inhouse.promocode.view;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class PromoCodesNavigator_Factory implements Factory<PromoCodesNavigator> {
  private final Provider<RootNavigator> rootNavigatorProvider;

  private PromoCodesNavigator_Factory(Provider<RootNavigator> rootNavigatorProvider) {
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public PromoCodesNavigator get() {
    return new PromoCodesNavigator(rootNavigatorProvider.get());
  }

  /**
   * Static entry point; because the constructor is private, the factory is only built here.
   */
  public static PromoCodesNavigator_Factory create(Provider<RootNavigator> rootNavigatorProvider) {
    return new PromoCodesNavigator_Factory(rootNavigatorProvider);
  }
}
