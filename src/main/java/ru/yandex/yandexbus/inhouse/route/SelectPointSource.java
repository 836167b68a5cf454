/*
 * Enumerates the six sources a selected point can come from.
 */
package ru.yandex.yandexbus.inhouse.route;

public enum SelectPointSource {
    HISTORY,
    SUGGEST,
    SEARCH,
    USER_LOCATION,
    MAP_POINT,
    MY_POINT
}
