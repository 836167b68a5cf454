package ru.yandex.yandexbus.inhouse.view.mapcontrols;

/**
 * Where the map's navigation buttons sit: in their default place, above the route variants, or
 * above an opened card.
 */
public enum NavigationGroupState {
    DEFAULT,
    ROUTE_VARIANTS,
    CARD_OPENED
}
