/*
 * Ranks map layers; MapTabInjector passes a constant's ordinal to setOrder, so moving a constant
 * changes that layer's order value.
 */
package ru.yandex.yandexbus.inhouse;

public enum LayersOrder {
    AD_POI,
    ROAD_EVENT,
    VELOBIKE,
    CARSHARING,
    TRANSPORT,
    STOPS,
    ROUTE_LINE,
    ROUTE_STOPS,
    FAVORITES,
    SEARCH,
    SELECTED_OBJECTS,
    USER_LOCATION,
}
