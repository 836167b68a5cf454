/*
 * Builds history entries from MapKit geo objects and stores them through SQLUtil.
 * insertSearchAddressHistory is createSearchAddressHistory followed by the insert, and it is
 * skipped for null.
 */
package ru.yandex.yandexbus.utils.helper;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.geometry.Point;

import ru.yandex.yandexbus.model.db.SearchAddressHistory;
import ru.yandex.yandexbus.utils.util.GeoUtil;
import ru.yandex.yandexbus.utils.util.SQLUtil;

/**
 * Turns a found address into an entry of the address search history.
 */
public class SearchAddressHistoryHelper {

    /**
     * Stamped with the current time; the place is the object's first geometry, a point.
     */
    public static SearchAddressHistory createSearchAddressHistory(GeoObject geoObject) {
        final SearchAddressHistory searchAddressHistory = new SearchAddressHistory();
        // Assumes the object has at least one geometry and that the first is a point; the
        // tap-on-map helper builds its objects with exactly one point geometry.
        final Point point = geoObject.getGeometry().get(0).getPoint();
        // The creation time is in milliseconds since the epoch.
        searchAddressHistory.dateCreate = System.currentTimeMillis();
        searchAddressHistory.addressName = geoObject.getName();
        searchAddressHistory.description = geoObject.getDescriptionText();
        searchAddressHistory.distance = GeoUtil.makeDistance(geoObject);
        searchAddressHistory.latitude = point.getLatitude();
        searchAddressHistory.longitude = point.getLongitude();
        return searchAddressHistory;
    }

    /**
     * A null object is left out of the history.
     */
    public static void insertSearchAddressHistory(GeoObject geoObject) {
        if (geoObject != null) {
            SQLUtil.insertSearchAddressHistory(createSearchAddressHistory(geoObject));
        }
    }
}
