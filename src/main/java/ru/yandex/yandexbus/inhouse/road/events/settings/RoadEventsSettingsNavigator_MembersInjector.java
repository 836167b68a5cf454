/*
 * Sets the root navigator field on an existing RoadEventsSettingsNavigator, overwriting any
 * earlier value.
 */
package ru.yandex.yandexbus.inhouse.road.events.settings;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public final class RoadEventsSettingsNavigator_MembersInjector {

  public static void injectRootNavigator(
      RoadEventsSettingsNavigator instance,
      RootNavigator rootNavigator) {
    instance.rootNavigator = rootNavigator;
  }
}
