// Stand-in of the map SDK (MapKit): what a suggest looks for, and where the user is.
package com.yandex.mapkit.search;

import com.yandex.mapkit.geometry.Point;

public class SuggestOptions {
    private int suggestTypes = SearchType.GEO.value | SearchType.BIZ.value | SearchType.TRANSIT.value;
    private Point userPosition;

    public int getSuggestTypes() { return suggestTypes; }
    public SuggestOptions setSuggestTypes(int suggestTypes) { this.suggestTypes = suggestTypes; return this; }
    public Point getUserPosition() { return userPosition; }
    public SuggestOptions setUserPosition(Point userPosition) { this.userPosition = userPosition; return this; }
}
