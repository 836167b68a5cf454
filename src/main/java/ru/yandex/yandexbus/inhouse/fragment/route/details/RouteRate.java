/*
 * Three ratings a user can give a shown route, each tied to one rate button.
 */
package ru.yandex.yandexbus.inhouse.fragment.route.details;

public enum RouteRate {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
