/*
 * Supplies PromoDetailsNavigator instances, each built with the RootNavigator that the provider
 * returns at that moment.
 */
package ru.yandex.yandexbus.inhouse.promocode.open;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class PromoDetailsNavigator_Factory implements Factory<PromoDetailsNavigator> {
  private final Provider<RootNavigator> rootNavigatorProvider;

  public PromoDetailsNavigator_Factory(Provider<RootNavigator> rootNavigatorProvider) {  
    assert rootNavigatorProvider != null;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public PromoDetailsNavigator get() {  
    return createNavigator();
  }

  public PromoDetailsNavigator createNavigator() {  
    // Creates a new navigator on every call; nothing is cached here.
    return new PromoDetailsNavigator(rootNavigatorProvider.get());
  }

  public static Factory<PromoDetailsNavigator> create(Provider<RootNavigator> rootNavigatorProvider) {  
    return new PromoDetailsNavigator_Factory(rootNavigatorProvider);
  }

}
