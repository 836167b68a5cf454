// Stand-in of the map SDK (MapKit): the kinds of objects a search looks for, as bits.
package com.yandex.mapkit.search;

public enum SearchType {
    NONE(0), GEO(1), BIZ(2), TRANSIT(4);

    public final int value;

    SearchType(int value) { this.value = value; }
}
