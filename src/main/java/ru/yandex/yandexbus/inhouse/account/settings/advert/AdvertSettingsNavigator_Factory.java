/*
 * Builds a fresh AdvertSettingsNavigator on each get, wrapping the RootNavigator taken from the
 * provider at that moment; the static create is a shortcut for the constructor. The constructor's
 * assert guards against a null provider only when assertions are enabled.
 */
package ru.yandex.yandexbus.inhouse.account.settings.advert;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class AdvertSettingsNavigator_Factory implements Factory<AdvertSettingsNavigator> {
  private final Provider<RootNavigator> rootNavigatorProvider;

  public AdvertSettingsNavigator_Factory(Provider<RootNavigator> rootNavigatorProvider) {  
    assert rootNavigatorProvider != null;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public AdvertSettingsNavigator get() {  
    return new AdvertSettingsNavigator(rootNavigatorProvider.get());
  }

  public static Factory<AdvertSettingsNavigator> create(
      Provider<RootNavigator> rootNavigatorProvider) {  
    return new AdvertSettingsNavigator_Factory(rootNavigatorProvider);
  }
}
