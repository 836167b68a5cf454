/*
 * Turns a map search result into a history record stamped with the current time and stores it
 * through SQLUtil. Both steps are public, so a record can also be built without saving.
 */
package ru.yandex.yandexbus.inhouse.utils.helper;

import com.yandex.mapkit.GeoObject;

import ru.yandex.yandexbus.inhouse.model.db.SearchAddressHistory;
import ru.yandex.yandexbus.inhouse.utils.util.GeoUtil;
import ru.yandex.yandexbus.inhouse.utils.util.SQLUtil;

public class SearchAddressHistoryHelper {

    public static SearchAddressHistory createHistoryEntry(GeoObject geoObject) {
        SearchAddressHistory searchAddressHistory = new SearchAddressHistory();
        searchAddressHistory.dateCreate = System.currentTimeMillis();
        searchAddressHistory.addressName = geoObject.getName();
        searchAddressHistory.description = geoObject.getDescriptionText();
        searchAddressHistory.distance = GeoUtil.getDistanceText(geoObject);
        // Both coordinates come from the first geometry, which is assumed to exist and hold a
        // point; any further geometries are not read.
        searchAddressHistory.latitude = geoObject.getGeometry().get(0).getPoint().getLatitude();
        searchAddressHistory.longitude = geoObject.getGeometry().get(0).getPoint().getLongitude();
        return searchAddressHistory;
    }

    public static void saveToHistory(GeoObject object) {
        // A null result is ignored, so nothing is built or saved.
        if (object != null) {
            SearchAddressHistory searchAddressHistory = createHistoryEntry(object);
            SQLUtil.saveSearchAddressHistory(searchAddressHistory);
        }
    }
}
