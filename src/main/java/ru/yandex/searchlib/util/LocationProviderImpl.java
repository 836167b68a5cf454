/*
 * Picks a cached location without requesting a new fix. It tries the GPS, network and passive
 * providers in that order and returns the first last-known location that is present, permitted and
 * no older than the given age, else null. getLocation uses Config.TEN_MINUTES_MILLIS as that age.
 * An error in any provider step is logged and treated as no location, and the next provider is
 * tried.
 */
package ru.yandex.searchlib.util;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import ru.yandex.searchlib.common.Config;

public class LocationProviderImpl implements LocationProvider {
    private final Context context;
    private final LocationManager locationManager;

    public LocationProviderImpl(Context context) {
        // Only the application context is kept, so this object does not hold on to the caller's
        // activity.
        this.context = context.getApplicationContext();

        // The manager may be null, and each provider lookup then yields null.
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public final Location getLocation() {
        return getLocationWithMaxAge(Config.TEN_MINUTES_MILLIS);
    }

    /**
     * Пытается угадать местоположение пользователя. Порядок следования:
     * <ol>
     *     <li>GPS_PROVIDER</li>
     *     <li>NETWORK_PROVIDER</li>
     *     <li>PASSIVE_PROVIDER</li>
     * </ol>
     *
     * @param maxAge Максимальный возраст местоположения.
     * @return Наилучшее местоположение пользователя. Может быть null.
     */
    public final Location getLocationWithMaxAge(long maxAge) {
        try {
            Location location = getLocationFromProvider(LocationManager.GPS_PROVIDER,
                    Manifest.permission.ACCESS_FINE_LOCATION, maxAge);

            if (location == null) {
                location = getLocationFromProvider(LocationManager.NETWORK_PROVIDER,
                        Manifest.permission.ACCESS_COARSE_LOCATION, maxAge);
            }

            if (location == null) {
                location = getLocationFromProvider(LocationManager.PASSIVE_PROVIDER,
                        Manifest.permission.ACCESS_COARSE_LOCATION, maxAge);
            }

            return location;
        } catch (Exception e) {
            Log.errorWithThrowable("[SL:LocationProviderImpl]", "", e);
        }
        return null;
    }

    private Location getLocationFromProvider(String locationProvider, String permission,
                                             long maxAge) {
        Location location = null;
        // GPS needs fine location permission while network and passive need coarse; without the
        // permission, location stays null.
        if (locationManager != null && PermissionUtils.hasPermission(context, permission)) {
            try {
                location = locationManager.getLastKnownLocation(locationProvider);
            } catch (Exception e) {
                Log.errorWithThrowable("[SL:LocationProviderImpl]",
                        "Location@" + locationProvider + " : error", e);
                return null;
            }
        }

        if (location == null) {
            Log.debug("[SL:LocationProviderImpl]", "Location@" + locationProvider + " : null");
            return null;
        }

        // Example: with a maxAge of 600000, a fix 700000 ms old is rejected and the next provider
        // is tried; a fix exactly maxAge old is kept.
        final boolean valid = System.currentTimeMillis() - location.getTime() <= maxAge;
        Log.debug("[SL:LocationProviderImpl]", "Location@" + locationProvider + " : " + location);
        Log.debug("[SL:LocationProviderImpl]", "Location@" + locationProvider + " valid: " + valid);

        return valid ? location : null;
    }
}
