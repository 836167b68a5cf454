/*
 * Immutable pair of a map geo model and a station that may be absent.
 */
package ru.yandex.yandexbus.inhouse.velobike.model;

import android.support.annotation.Nullable;

import com.annimon.stream.Optional;

import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.model.VelobikeStation;

/**
 * A bike-share station's place on the map together with its station data, which stays absent
 * until the station has been loaded.
 */
public class ExtendedVelobikeStation {
    public final Optional<VelobikeStation> station;
    public final GeoModel geoModel;

    public ExtendedVelobikeStation(@Nullable VelobikeStation station, GeoModel geoModel) {
        // A null station becomes an empty Optional, so readers test presence instead of checking
        // for null.
        this.station = Optional.ofNullable(station);
        this.geoModel = geoModel;
    }
}
