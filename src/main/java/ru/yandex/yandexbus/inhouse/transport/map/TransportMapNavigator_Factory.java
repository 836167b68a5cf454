/*
 * Dagger factory that builds a new TransportMapNavigator on every get call and reads the root
 * navigator from its provider only at that moment.
 */
package ru.yandex.yandexbus.inhouse.transport.map;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class TransportMapNavigator_Factory implements Factory<TransportMapNavigator> {
  private final Provider<RootNavigator> rootNavigatorProvider;

  private TransportMapNavigator_Factory(Provider<RootNavigator> rootNavigatorProvider) {
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public final TransportMapNavigator get() {
    return new TransportMapNavigator(rootNavigatorProvider.get());
  }

  /**
   * The constructor is private, so this is the way in; it stores the provider and resolves nothing
   * yet.
   */
  public static TransportMapNavigator_Factory create(
      Provider<RootNavigator> rootNavigatorProvider) {
    return new TransportMapNavigator_Factory(rootNavigatorProvider);
  }
}
