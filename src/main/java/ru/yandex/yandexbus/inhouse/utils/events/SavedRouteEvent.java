/*
 * Carries a Route as an event object with one public field.
 */
package ru.yandex.yandexbus.inhouse.utils.events;

import ru.yandex.yandexbus.inhouse.model.Route;

public class SavedRouteEvent {

    public Route route;

    public SavedRouteEvent(Route route) {
        this.route = route;
    }
}
