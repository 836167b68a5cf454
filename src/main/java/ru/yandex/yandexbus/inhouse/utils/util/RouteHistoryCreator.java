/*
 * Builds RouteHistoryItem records for route history, either from a saved address search entry or
 * from a map GeoObject. Both static methods copy a title, description, URI and the point's
 * latitude and longitude into the item builder. Only the search-history path copies an ID.
 */
package ru.yandex.yandexbus.inhouse.utils.util;

import android.text.TextUtils;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.geometry.Point;

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.route.RouteHistoryItem;
import ru.yandex.yandexbus.inhouse.model.SearchAddressHistoryModel;
import ru.yandex.yandexbus.inhouse.utils.geoobject.GeoObjectUtil;
import ru.yandex.yandexbus.inhouse.utils.geoobject.UriHelper;

public final class RouteHistoryCreator {

    /**
     * The model's address becomes the title, and its stored point supplies both coordinates.
     */
    public static RouteHistoryItem fromSearchHistory(final SearchAddressHistoryModel historyModel) {
        return RouteHistoryItem.builder()
                .id(historyModel.getId())
                .title(historyModel.getAddress())
                .description(historyModel.getDescription())
                .uri(historyModel.getUri())
                .latitude(historyModel.getPoint().getLatitude())
                .longitude(historyModel.getPoint().getLongitude())
                .build();
    }

    public static RouteHistoryItem fromGeoObject(final GeoObject geoObject) {
        // The position is looked up once and reused for both coordinates. No id is set on this
        // path.
        final Point objectPosition = GeoObjectUtil.getPosition(geoObject);
        return RouteHistoryItem.builder()
                .title(geoObject.getName())
                .description(TextUtils.isEmpty(geoObject.getDescriptionText())
                        ? "" : geoObject.getDescriptionText())
                .uri(UriHelper.getUri(geoObject))
                .latitude(objectPosition.getLatitude())
                .longitude(objectPosition.getLongitude())
                .build();
    }
}
