/*
 * Four route kinds: mass transit, pedestrian, bike and taxi.
 */
package ru.yandex.yandexbus.inhouse.model.route;

public enum RouteType {
    MASSTRANSIT, PEDESTRIAN, BIKE, TAXI
}
