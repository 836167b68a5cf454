/*
 * Builds a fresh CarsharingCardNavigator on every get, giving its constructor the RootNavigator
 * the provider returns at that moment.
 */
package ru.yandex.yandexbus.inhouse.carsharing.card;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class CarsharingCardNavigator_Factory implements Factory<CarsharingCardNavigator> {
  private final Provider<RootNavigator> rootNavigatorProvider;

  public CarsharingCardNavigator_Factory(Provider<RootNavigator> rootNavigatorProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails on the first get.
    assert rootNavigatorProvider != null;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public CarsharingCardNavigator get() {  
    return new CarsharingCardNavigator(rootNavigatorProvider.get());
  }

  public static Factory<CarsharingCardNavigator> create(Provider<RootNavigator> rootNavigatorProvider) {  
    return new CarsharingCardNavigator_Factory(rootNavigatorProvider);
  }
}
