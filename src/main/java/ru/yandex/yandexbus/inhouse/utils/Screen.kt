/*
 * Groups screens with exhaustive when expressions: isCard is true for the CARD_* screens plus
 * MAP_CONTEXT_MENU and ADD_CHAT, and isTransport2MapsScreen is true for the TRANSPORT2MAPS_*
 * screens. isFullScreen builds on isCard through isCardOrSearchList and returns false for a null
 * screen.
 */
package ru.yandex.yandexbus.inhouse.utils

import ru.yandex.yandexbus.inhouse.utils.Screen.*

fun Screen.isCard(): Boolean = when(this) {
    // There is no else branch, so this when must list every Screen. A newly added Screen stops
    // this from compiling until it is placed in one of the two groups.
    MAP,
    ROUTE_SETUP,
    ROUTE_SEARCH_ADDRESS,
    ROUTE_SELECT_POINT,
    ROUTE_TIME_SELECTION,
    PROFILE,
    TOP_UP_TRAVEL_CARDS,
    PASSENGER_INFO,
    PROMOCODES,
    SETTINGS,
    SETTINGS_VEHICLE_FILTERS,
    SETTINGS_TRANSPORT_GROUPS,
    SETTINGS_ROAD_EVENTS,
    SETTINGS_ADVERT,
    ACCOUNT_AWARDS,
    PROMOCODE_DETAILS,
    FAVORITES,
    FAVORITE_TRANSPORT_LIST,
    ROUTE_DETAILS,
    SEARCH_LIST,
    ABOUT_SCREEN,
    REGIONS,
    EULA,
    SEARCH_SUGGEST,
    VEHICLE_FILTERS,
    NEWS_FEED,
    GEO_PRODUCT_PROMO,
    MAPS_FORWARD,
    BLOCKING,
    TRANSPORT2MAPS_ROTATION,
    TRANSPORT2MAPS_BLOCKED,
    TRANSPORT2MAPS_EMERGENCY,
    TRANSPORT2MAPS_TIMER,
    PEDESTRIAN_GUIDANCE,
    MASSTRANSIT_GUIDANCE,
    ROUTE_VARIANTS,
    SETTINGS_CARSHARING -> false
    // These return true, so isFullScreen returns false for each of them. For example, CARD_STOP
    // gives isCard true and isFullScreen false.
    CARD_TRANSPORT,
    CARD_STOP,
    CARD_VELOBIKE,
    CARD_ROAD_EVENT,
    CARD_USER_PLACES,
    CARD_SEARCH_RESULT_PLACE,
    MAP_CONTEXT_MENU,
    ADD_CHAT,
    CARD_SEARCH_RESULT_ORGANIZATION,
    CARD_CARSHARING,
    CARD_EDADEAL,
    CARD_PLACE,
    CARD_ORGANIZATION -> true
}

/**
 * True only for the four TRANSPORT2MAPS_* screens. isCard returns false for them, so isFullScreen
 * returns true; for example, TRANSPORT2MAPS_TIMER is neither MAP, a card, SEARCH_LIST nor
 * ROUTE_DETAILS.
 */
fun Screen.isTransport2MapsScreen(): Boolean = when (this) {
    CARD_TRANSPORT,
    CARD_STOP,
    CARD_VELOBIKE,
    CARD_ROAD_EVENT,
    CARD_USER_PLACES,
    CARD_SEARCH_RESULT_PLACE,
    MAP_CONTEXT_MENU,
    ADD_CHAT,
    CARD_SEARCH_RESULT_ORGANIZATION,
    CARD_CARSHARING,
    CARD_EDADEAL,
    CARD_PLACE,
    CARD_ORGANIZATION,
    MAP,
    ROUTE_SETUP,
    ROUTE_SEARCH_ADDRESS,
    ROUTE_SELECT_POINT,
    ROUTE_TIME_SELECTION,
    PROFILE,
    TOP_UP_TRAVEL_CARDS,
    PASSENGER_INFO,
    PROMOCODES,
    SETTINGS,
    SETTINGS_VEHICLE_FILTERS,
    SETTINGS_TRANSPORT_GROUPS,
    SETTINGS_ROAD_EVENTS,
    SETTINGS_ADVERT,
    ACCOUNT_AWARDS,
    PROMOCODE_DETAILS,
    FAVORITES,
    FAVORITE_TRANSPORT_LIST,
    ROUTE_DETAILS,
    SEARCH_LIST,
    ABOUT_SCREEN,
    REGIONS,
    EULA,
    SEARCH_SUGGEST,
    VEHICLE_FILTERS,
    NEWS_FEED,
    GEO_PRODUCT_PROMO,
    MAPS_FORWARD,
    BLOCKING,
    PEDESTRIAN_GUIDANCE,
    MASSTRANSIT_GUIDANCE,
    ROUTE_VARIANTS,
    SETTINGS_CARSHARING -> false
    // Every other Screen is listed above with false. Like isCard, this when has no else branch, so
    // a new Screen must be added to one side.
    TRANSPORT2MAPS_ROTATION,
    TRANSPORT2MAPS_BLOCKED,
    TRANSPORT2MAPS_EMERGENCY,
    TRANSPORT2MAPS_TIMER -> true
}

/**
 * A card, or the list of search results that stands where cards do.
 */
val Screen.isCardOrSearchList: Boolean
    get() = isCard() || this == Screen.SEARCH_LIST

/**
 * A screen that covers the whole map: not the map itself, a card on it, the search results or a
 * route's details.
 */
fun isFullScreen(screen: Screen?): Boolean =
        screen != null && screen != Screen.MAP && !screen.isCardOrSearchList && screen != Screen.ROUTE_DETAILS

