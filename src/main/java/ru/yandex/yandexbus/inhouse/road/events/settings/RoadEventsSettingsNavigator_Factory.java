/*
 * Builds RoadEventsSettingsNavigator instances, a new one on every get() call, filling
 * rootNavigator from the provider through the members injector.
 */
package ru.yandex.yandexbus.inhouse.road.events.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class RoadEventsSettingsNavigator_Factory implements Factory {
  private Provider<RootNavigator> rootNavigatorProvider;

  public RoadEventsSettingsNavigator_Factory(Provider<RootNavigator> rootNavigatorProvider) {
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public final Object get() {
    RoadEventsSettingsNavigator instance = new RoadEventsSettingsNavigator();
    RoadEventsSettingsNavigator_MembersInjector.injectRootNavigator(
        instance, rootNavigatorProvider.get());
    return instance;
  }

  /**
   * Unlike get(), this leaves rootNavigator null; the caller must set it before the navigator is
   * used for going back.
   */
  public static RoadEventsSettingsNavigator newRoadEventsSettingsNavigator() {
    return new RoadEventsSettingsNavigator();
  }
}
