/*
 * Receives the tapped stored route from the list.
 */
package ru.yandex.yandexbus.inhouse.adapter;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;

/**
 * Hears a tap on one of the stored routes of the list.
 */
public interface StoredRouteListener {
    void onRouteClicked(RouteModel route);
}
