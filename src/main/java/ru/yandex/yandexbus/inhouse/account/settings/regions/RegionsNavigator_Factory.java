/*
 * Builds RegionsNavigator instances from a RootNavigator, either through a provider in get or
 * directly in create.
 */
package ru.yandex.yandexbus.inhouse.account.settings.regions;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class RegionsNavigator_Factory implements Factory {
  private Provider<RootNavigator> rootNavigatorProvider;

  public RegionsNavigator_Factory(Provider<RootNavigator> rootNavigatorProvider) {
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public final Object get() {
    // Each call builds a new navigator and asks the provider for the RootNavigator again.
    return new RegionsNavigator(
        rootNavigatorProvider.get());
  }

  public static RegionsNavigator create(RootNavigator rootNavigator) {
    return new RegionsNavigator(rootNavigator);
  }
}
