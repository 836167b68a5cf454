/*
 * Two search geometry modes, WHOLE and CURRENT_WINDOW, which carry no behavior of their own.
 */
package com.yandex.mapkit.search.search_layer;

public enum GeometrySearchType {
    WHOLE,
    CURRENT_WINDOW
}
