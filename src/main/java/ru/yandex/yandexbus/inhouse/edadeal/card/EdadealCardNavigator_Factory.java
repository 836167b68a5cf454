/*
 * Creates a new EdadealCardNavigator on each get, passing it whatever RootNavigator its provider
 * returns at that moment; create only wraps the provider.
 */
package ru.yandex.yandexbus.inhouse.edadeal.card;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class EdadealCardNavigator_Factory implements Factory<EdadealCardNavigator> {
  private final Provider<RootNavigator> rootNavigatorProvider;

  public EdadealCardNavigator_Factory(Provider<RootNavigator> rootNavigatorProvider) {
    assert rootNavigatorProvider != null;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public EdadealCardNavigator get() {  
    return new EdadealCardNavigator(rootNavigatorProvider.get());
  }

  public static Factory<EdadealCardNavigator> create(Provider<RootNavigator> rootNavigatorProvider) {
    return new EdadealCardNavigator_Factory(rootNavigatorProvider);
  }
}
