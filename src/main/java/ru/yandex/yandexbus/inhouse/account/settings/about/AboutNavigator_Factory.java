/*
 * Builds a new AboutNavigator on every get call, passing it the RootNavigator the stored provider
 * returns at that moment. Nothing is cached in this class, so any sharing of the RootNavigator
 * comes from its provider.
 */
package ru.yandex.yandexbus.inhouse.account.settings.about;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class AboutNavigator_Factory implements Factory<AboutNavigator> {
  private final Provider<RootNavigator> rootNavigatorProvider;

  public AboutNavigator_Factory(Provider<RootNavigator> rootNavigatorProvider) {  
    assert rootNavigatorProvider != null;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public AboutNavigator get() {  
    return new AboutNavigator(rootNavigatorProvider.get());
  }

  public static Factory<AboutNavigator> create(
      Provider<RootNavigator> rootNavigatorProvider) {  
    return new AboutNavigator_Factory(rootNavigatorProvider);
  }
}
