/*
 * Holds the GeoObject for an address-search map tap event in a public, mutable field.
 */
package ru.yandex.yandexbus.utils.events;

import com.yandex.mapkit.GeoObject;

public class SearchAddressTapPointOnMapEvent {

    public GeoObject geoObject;

    public SearchAddressTapPointOnMapEvent(GeoObject geoObject) {
        this.geoObject = geoObject;
    }
}
