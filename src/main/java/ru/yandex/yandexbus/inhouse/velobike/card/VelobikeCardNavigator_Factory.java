/*
 * Dagger factory that builds a VelobikeCardNavigator from a RootNavigator.
 */
package ru.yandex.yandexbus.inhouse.velobike.card;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class VelobikeCardNavigator_Factory implements Factory<VelobikeCardNavigator> {
  private Provider<RootNavigator> navigatorProvider;

  public VelobikeCardNavigator_Factory(Provider<RootNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public VelobikeCardNavigator get() {
    // get asks the provider again on every call and returns a new navigator. create skips the
    // provider and wraps a navigator passed in directly.
    return new VelobikeCardNavigator(navigatorProvider.get());
  }

  public static VelobikeCardNavigator create(RootNavigator navigator) {
    return new VelobikeCardNavigator(navigator);
  }
}
