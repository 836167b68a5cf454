/*
 * Lists two handicap values, NORMAL and LONG, with no data or behavior attached.
 */
package com.yandex.mapkit.directions.driving;

public enum OfflineHandicap {
    NORMAL,
    LONG,
}
