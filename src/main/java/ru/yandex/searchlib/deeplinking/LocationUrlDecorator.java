/*
 * Supplies the current location as "lat" and "lon" query parameters for UrlParamsDecorator, or no
 * parameters when LocationProvider has no location.
 */
package ru.yandex.searchlib.deeplinking;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import ru.yandex.searchlib.util.LocationProvider;

public class LocationUrlDecorator extends UrlParamsDecorator {

    private final LocationProvider locationProvider;

    public LocationUrlDecorator(@NonNull LocationProvider locationProvider) {
        this.locationProvider = locationProvider;
    }

    @NonNull
    @Override
    protected final Map<String, String> buildParams() {
        final Location location = locationProvider.getLocation();
        if (location == null) {
            return Collections.emptyMap();
        }
        final Map<String, String> params = new ArrayMap<>(getParamCount());
        addCoordinates(location, params);
        return params;
    }

    protected void addCoordinates(@NonNull Location location, @NonNull Map<String, String> params) {
        params.put("lat", formatCoordinate(location.getLatitude()));
        params.put("lon", formatCoordinate(location.getLongitude()));
    }

    /**
     * Locale.US keeps a dot as the decimal separator on any device locale, and the value gets six
     * decimals: 55.7558 becomes "55.755800" and -0.1 becomes "-0.100000".
     */
    public static String formatCoordinate(double coordinate) {
        return String.format(Locale.US, "%.6f", coordinate);
    }

    /**
     * This is the initial capacity of the parameter map, matching the two entries that
     * addCoordinates puts.
     */
    protected int getParamCount() {
        return 2;
    }
}
