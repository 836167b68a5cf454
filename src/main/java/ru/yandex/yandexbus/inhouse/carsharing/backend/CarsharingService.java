/*
 * Wraps CarsharingApi in Single-returning calls for carsharing data. Each public load method first
 * resolves the current city's geo id from the region settings. It then issues the matching request
 * with the device language and that geo id, running the network call on the io scheduler. Map
 * bounds are turned into "longitude,latitude" strings and operator tags into one comma-separated
 * value before the request.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend;

import android.support.annotation.NonNull;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

import ru.yandex.yandexbus.inhouse.carsharing.backend.models.CarBackendModel;
import ru.yandex.yandexbus.inhouse.carsharing.backend.models.CarTypeBackendModel;
import ru.yandex.yandexbus.inhouse.carsharing.backend.models.CarsBackendModel;
import ru.yandex.yandexbus.inhouse.carsharing.backend.models.DetailedCarModel;
import ru.yandex.yandexbus.inhouse.carsharing.backend.models.OperatorBackendModel;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

import rx.Single;
import rx.schedulers.Schedulers;

public class CarsharingService {

    @NonNull
    CarsharingApi api;
    @NonNull
    private SettingsService settings;

    public CarsharingService(@NonNull CarsharingApi api, @NonNull SettingsService settings) {
        this.api = api;
        this.settings = settings;
    }

    public Single<List<CarBackendModel>> loadFreeCars(@NonNull final BoundingBox bounds, @NonNull final Collection<String> operatorTags, @NonNull final Integer limit) {
        final String southWest = formatPoint(bounds.getSouthWest());
        final String northEast = formatPoint(bounds.getNorthEast());
        // An empty collection gives an empty string, which is still sent as an empty operators
        // parameter.
        final String joinedOperatorTags = Stream.of(operatorTags)
                .collect(Collectors.joining(","));
        // The language is read inside the lambda, so it reflects the locale at subscription time
        // rather than at the call to loadFreeCars.
        return getGeoId().flatMap(geoId -> {
                    return api.freeCars(getLanguage2(), geoId, southWest, northEast, joinedOperatorTags, limit)
                            .toSingle()
                            .map(CarsBackendModel::getCars)
                            .subscribeOn(Schedulers.io());
                }
        );
    }

    public Single<DetailedCarModel> loadCar(@NonNull final String carId) {
        return getGeoId().flatMap(geoId ->
                api.carById(getLanguage2(), geoId, carId)
                        .toSingle()
                        .subscribeOn(Schedulers.io()));
    }

    public Single<List<CarTypeBackendModel>> loadCarTypes() {
        return getGeoId().flatMap(geoId ->
                api.models(getLanguage2(), geoId)
                        .toSingle()
                        .subscribeOn(Schedulers.io()));
    }

    public Single<List<OperatorBackendModel>> loadOperators(final boolean areaType) {
        return getGeoId().flatMap(geoId -> {
                    return api.operators(getLanguage2(), geoId, areaType)
                            .toSingle()
                            .subscribeOn(Schedulers.io());
                }
        );
    }

    // "longitude,latitude"
    private static String formatPoint(@NonNull final Point point) {
        // For a point at latitude 55.75 and longitude 37.61 this yields "37.61,55.75".
        return point.getLongitude() + "," + point.getLatitude();
    }

    final String getLanguage2() {
        // Language code of the default locale, for example "ru", sent as the Accept-Language
        // header.
        return Locale.getDefault().getLanguage();
    }

    // geo id of the current city, taken once
    private Single<String> getGeoId() {
        // take(1) lets the Single finish after the first city even if the settings stream stays
        // open; a stream that ends with no city makes toSingle fail.
        return settings.regionSettings.getCurrentCity()
                .take(1)
                .map(it -> it.getGeoId())
                .toSingle();
    }
}
