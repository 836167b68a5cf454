/*
 * Four route rating values; NONE is declared first, so its ordinal is 0.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details;

public enum RouteRate {
    NONE,
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
