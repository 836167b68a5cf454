/*
 * Immutable value that bundles a place with the optional mass-transit route metadata for it and an
 * openPlaceToMap flag.
 */
package ru.yandex.yandexbus.inhouse.search.card;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.mapkit.masstransit.RouteMetadata;

import ru.yandex.yandexbus.inhouse.model.GeoModel;

public class SearchModel {

    @NonNull
    public final GeoModel geoModel;

    /**
     * Null when no route is known, so callers must check before use.
     */
    @Nullable
    public final RouteMetadata routeMetadata;

    public final boolean openPlaceToMap;

    public SearchModel(@NonNull GeoModel geoModel,
                       @Nullable RouteMetadata metadata,
                       boolean openPlaceToMap) {
        this.geoModel = geoModel;
        this.routeMetadata = metadata;
        this.openPlaceToMap = openPlaceToMap;
    }
}
