/*
 * Holds the root navigator that the settings presenter uses to go back.
 */
package ru.yandex.yandexbus.inhouse.road.events.settings;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public class RoadEventsSettingsNavigator {

    RootNavigator rootNavigator;
}
