/*
 * Pairs a search result's geo model with its route metadata, if there is any. A null route becomes
 * an empty Optional, so readers test for presence with ifPresent instead of null checks.
 */
package ru.yandex.yandexbus.inhouse.search.card.items;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Optional;
import com.yandex.mapkit.masstransit.RouteMetadata;

import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class SummaryItem implements Item {

    @NonNull public final GeoModel geoModel;
    public final Optional<RouteMetadata> route;

    public SummaryItem(@NonNull GeoModel geoModel, @Nullable RouteMetadata route) {
        this.geoModel = geoModel;
        this.route = Optional.ofNullable(route);
    }
}
