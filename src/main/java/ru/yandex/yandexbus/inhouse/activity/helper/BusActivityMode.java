/*
 * Lists three modes: route search, place search and the default mode.
 */
package ru.yandex.yandexbus.inhouse.activity.helper;

public enum BusActivityMode {

    SEARCH_ROUTE,

    SEARCH_PLACE,

    DEFAULT
}
