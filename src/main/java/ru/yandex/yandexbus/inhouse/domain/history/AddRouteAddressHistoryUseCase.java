/*
 * Appends entries to the route address history kept in a data-sync shared collection. The
 * constructor fetches that collection once, using the route history query, and every later call
 * reuses it. Each add overload first converts its input into a new RouteHistoryItem with the
 * builder. It then passes the item to the collection's add and returns a Completable, which
 * reports only completion or error.
 */
package ru.yandex.yandexbus.inhouse.domain.history;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.geometry.Point;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.maps.toolkit.datasync.binding.SharedData;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.route.RouteHistoryItem;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.route.RouteHistoryQuery;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.item.AddressHistoryItem;
import ru.yandex.yandexbus.inhouse.utils.geoobject.GeoObjectUtil;
import ru.yandex.yandexbus.inhouse.utils.geoobject.UriHelper;

import rx.Completable;

public class AddRouteAddressHistoryUseCase {

    /**
     * Obtained once in the constructor; both add overloads write into this same collection.
     */
    private final SharedData<RouteHistoryItem> sharedData;

    public AddRouteAddressHistoryUseCase(@NonNull DataSyncManager dataSync) {
        sharedData = dataSync.getSharedData(RouteHistoryQuery.create());
    }

    public Completable add(GeoObject geoObject) {
        return sharedData.add(toRouteHistoryItem(geoObject)).toCompletable();
    }

    public Completable add(AddressHistoryItem addressHistoryItem) {
        return sharedData.add(toRouteHistoryItem(addressHistoryItem)).toCompletable();
    }

    /**
     * Copies each field, the record id included, from the wrapped item into a freshly built item,
     * so what gets added is a copy and not the wrapped instance.
     */
    private RouteHistoryItem toRouteHistoryItem(AddressHistoryItem itemInfo) {
        RouteHistoryItem routeHistoryItem = itemInfo.routeHistoryItem;
        return RouteHistoryItem.builder()
                .recordId(routeHistoryItem.getRecordId())
                .title(routeHistoryItem.getTitle())
                .description(routeHistoryItem.getDescription())
                .uri(routeHistoryItem.getUri())
                .latitude(routeHistoryItem.getLatitude())
                .longitude(routeHistoryItem.getLongitude())
                .build();
    }

    /**
     * Unlike the other overload, this one sets no record id.
     */
    private RouteHistoryItem toRouteHistoryItem(GeoObject geoObject) {
        // The latitude and longitude of the new item are read from this point.
        Point objectPosition = GeoObjectUtil.getPoint(geoObject);
        // TextUtils.isEmpty is true for both null and "", so a missing description is stored as ""
        // and never as null.
        return RouteHistoryItem.builder()
                .title(geoObject.getName())
                .description(TextUtils.isEmpty(geoObject.getDescriptionText()) ? "" : geoObject.getDescriptionText())
                .uri(UriHelper.getUri(geoObject))
                .latitude(objectPosition.getLatitude())
                .longitude(objectPosition.getLongitude())
                .build();
    }
}
