/*
 * Holds the two enums that the route screen's point and address events pass as their source value.
 * The class itself cannot be instantiated.
 */
package ru.yandex.yandexbus.inhouse.utils.analytics;

/**
 * Values that the older screens' analytics events carry.
 */
public final class AnalyticsConstants {

    private AnalyticsConstants() {
    }

    /**
     * Where a route's point was taken from.
     */
    public enum PointSource {
        USER_LOCATION,
        BOOKMARK
    }

    /**
     * Where an address was picked.
     */
    public enum ClickSource {
        HISTORY,
        MAP_POINT
    }
}
