/*
 * Creates a new PromoNavigator on every get, each wrapping whatever RootNavigator the provider
 * returns at that moment.
 */
package ru.yandex.yandexbus.inhouse.promocode.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class PromoNavigator_Factory implements Factory<PromoNavigator> {
  private final Provider<RootNavigator> rootNavigatorProvider;

  public PromoNavigator_Factory(Provider<RootNavigator> rootNavigatorProvider) {
    assert rootNavigatorProvider != null;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public PromoNavigator get() {
    // Nothing is cached here, so repeated calls return separate navigators.
    return new PromoNavigator(rootNavigatorProvider.get());
  }

  public static Factory<PromoNavigator> create(Provider<RootNavigator> rootNavigatorProvider) {
    return new PromoNavigator_Factory(rootNavigatorProvider);
  }
}
