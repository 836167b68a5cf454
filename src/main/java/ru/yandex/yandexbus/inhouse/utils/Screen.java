/*
 * Lists the named screens and cards of the app as enum constants, grouped by blank lines.
 */
package ru.yandex.yandexbus.inhouse.utils;

public enum Screen {

    /**
     * ordinal() follows declaration order, so inserting a constant shifts every later ordinal.
     * Renaming a constant changes what name() returns and what valueOf accepts. Keep both in mind
     * wherever these values are stored or compared by position or by text.
     */
    MAP,
    ROUTE_SETUP,
    ROUTE_SEARCH_ADDRESS,
    ROUTE_SELECT_POINT,
    ROUTE_TIME_SELECTION,
    MAP_CONTEXT_MENU,
    ADD_CHAT,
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
    CARD_USER_PLACES,
    CARD_SEARCH_RESULT_PLACE,
    CARD_TRANSPORT,
    CARD_STOP,
    CARD_ORGANIZATION,
    CARD_SEARCH_RESULT_ORGANIZATION,
    CARD_CARSHARING,
    CARD_EDADEAL,
    CARD_PLACE,
    ABOUT_SCREEN,
    REGIONS,
    CARD_VELOBIKE,

    EULA,
    CARD_ROAD_EVENT,

    SEARCH_SUGGEST,

    VEHICLE_FILTERS,
    NEWS_FEED,
    GEO_PRODUCT_PROMO,
    MAPS_FORWARD,

    BLOCKING,

    TRANSPORT2MAPS_ROTATION,
    TRANSPORT2MAPS_EMERGENCY,
    TRANSPORT2MAPS_BLOCKED,
    TRANSPORT2MAPS_TIMER,

    PEDESTRIAN_GUIDANCE,
    MASSTRANSIT_GUIDANCE,

    /** The older route variants screen (fragment.route.RouteVariantsFragment); nothing opens it. */
    ROUTE_VARIANTS,

    /**
     * The carsharing settings that the older deep link handler (common.DeeplinksHandler) names;
     * nothing opens it.
     */
    SETTINGS_CARSHARING
}
