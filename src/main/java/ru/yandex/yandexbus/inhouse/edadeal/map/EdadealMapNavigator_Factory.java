/*
 * Supplies EdadealMapNavigator instances through Dagger's Factory interface, asking the given
 * Provider for a RootNavigator on each get call.
 */
package ru.yandex.yandexbus.inhouse.edadeal.map;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class EdadealMapNavigator_Factory implements Factory<EdadealMapNavigator> {
  private final Provider<RootNavigator> rootNavigatorProvider;

  public EdadealMapNavigator_Factory(Provider<RootNavigator> rootNavigatorProvider) {
    // The check runs only with assertions enabled; otherwise a null provider fails later, in get.
    assert rootNavigatorProvider != null;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public EdadealMapNavigator get() {
    // Each call builds a new navigator and keeps no cached instance.
    return new EdadealMapNavigator(rootNavigatorProvider.get());
  }

  public static Factory<EdadealMapNavigator> create(
      Provider<RootNavigator> rootNavigatorProvider) {
    return new EdadealMapNavigator_Factory(rootNavigatorProvider);
  }
}
