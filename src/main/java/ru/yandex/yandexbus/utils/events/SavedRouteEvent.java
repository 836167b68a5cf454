/*
 * A plain holder of one route in a public, mutable field, taken as given.
 */
package ru.yandex.yandexbus.utils.events;

import ru.yandex.yandexbus.model.Route;

/**
 * A route that has been saved to the favourites.
 */
public class SavedRouteEvent {

    public Route route;

    public SavedRouteEvent(Route route) {
        this.route = route;
    }
}
