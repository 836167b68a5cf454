/*
 * Creates a new MapPlaceNavigator on each get() call from a FragmentActivity provider and a
 * RootNavigator provider. Instances come from the static create method because the constructor is
 * private.
 */
package ru.yandex.yandexbus.inhouse.place.common;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class MapPlaceNavigator_Factory implements Factory {
  private final Provider<FragmentActivity> fragmentActivityProvider;

  private final Provider<RootNavigator> rootNavigatorProvider;

  private MapPlaceNavigator_Factory(Provider<FragmentActivity> fragmentActivityProvider, Provider<RootNavigator> rootNavigatorProvider) {
    this.fragmentActivityProvider = fragmentActivityProvider;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public final Object get() {
    // Both providers are queried on every call, so the activity and navigator come from whatever
    // the providers return at that moment.
    return new MapPlaceNavigator(fragmentActivityProvider.get(), rootNavigatorProvider.get());
  }

  public static MapPlaceNavigator_Factory create(Provider<FragmentActivity> fragmentActivityProvider, Provider<RootNavigator> rootNavigatorProvider) {
      return new MapPlaceNavigator_Factory(fragmentActivityProvider, rootNavigatorProvider);
  }
}
