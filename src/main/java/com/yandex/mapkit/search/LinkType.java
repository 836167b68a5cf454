/*
 * Enumerates link kinds in the search package, with UNKNOWN first.
 */
package com.yandex.mapkit.search;

public enum LinkType {
    UNKNOWN,
    SELF,
    SOCIAL,
    ATTRIBUTION,
    SHOWTIMES,
    BOOKING,
}
