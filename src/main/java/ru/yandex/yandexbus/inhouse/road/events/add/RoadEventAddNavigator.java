/*
 * Closes the add-road-event screen by delegating to the root navigator's back action; it holds no
 * state of its own.
 */
package ru.yandex.yandexbus.inhouse.road.events.add;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

public class RoadEventAddNavigator {

    private final RootNavigator rootNavigator;

    public RoadEventAddNavigator(RootNavigator rootNavigator) {
        this.rootNavigator = rootNavigator;
    }

    public final void close() {
        rootNavigator.goBack();
    }
}
