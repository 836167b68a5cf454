/*
 * Possible ratings of a route; in RateDelegate, NONE leaves the rate buttons untouched.
 */
package ru.yandex.yandexbus.inhouse.route.card;

public enum RouteRate {
    NONE,
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
