// Stand-in of the map SDK (MapKit): the extra metadata a search may ask for, as bits; the stand-in's data has none of them.
package com.yandex.mapkit.search;

public enum Snippet {
    NONE(0), BUSINESS_LIST(1), BUSINESS_RATING(2), BUSINESS_RATING2X(4), NEARBY_STOPS(8), BUSINESS_IMAGES(16), MASS_TRANSIT(32), PHOTOS(64), SUBTITLE(128);

    public final int value;

    Snippet(int value) { this.value = value; }
}
