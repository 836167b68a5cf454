/*
 * Registers with the platform GPS provider at one-second intervals with no distance threshold, and
 * gets its callbacks on the main looper. Each fix sets gpsActive, and stop or loss of the provider
 * clears it. That flag turns the first loss into one cell request and ignores repeats. Each fix is
 * written into the overlay's GPS item, which is then shown and redrawn.
 */
package ru.yandex.yandexmapkit.overlay.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Looper;

import ru.yandex.yandexmapkit.utils.GeoPoint;

/**
 * The user's location from GPS: each fix moves the GPS marker and shows it. When GPS drops out,
 * the location by cell is asked for instead; the marker stays until that answer replaces it.
 */
public class LocationUpdater implements LocationListener {
    private static final long MIN_TIME = 1000L;

    private final MyLocationOverlay overlay;
    private final LocationManager locationManager;
    /**
     * Volatile, so readers on any thread see the last write from a callback.
     */
    private volatile boolean gpsActive;

    public LocationUpdater(MyLocationOverlay overlay) {
        this.overlay = overlay;
        locationManager = (LocationManager) overlay.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean isGpsActive() {
        return gpsActive;
    }

    public void start(MyLocationOverlay overlay) {
        if (locationManager == null) {
            return;
        }
        try {
            // The main looper makes every callback below run on the UI thread, where the overlay's
            // items are changed.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME, 0, this, Looper.getMainLooper());
        } catch (RuntimeException e) {
            // no GPS provider or no permission: the location comes by cell only
        }
    }

    public void stop() {
        // Cleared before removing updates, so a late loss callback does not ask for a cell
        // location.
        gpsActive = false;
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    private void lost() {
        // Acts only on the change from active to lost, so repeated status changes make one
        // request.
        if (gpsActive) {
            gpsActive = false;
            // Without a cell provider there is no cell to ask about.
            if (overlay.getCellLocationProvider() != null) {
                overlay.getLocationDownloader().requestCellLocation();
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        gpsActive = true;
        GpsMyLocationItem item = overlay.getGpsItem();
        // Setting the point first lets the GPS item remember where it was before this fix.
        item.setGeoPoint(new GeoPoint(location.getLatitude(), location.getLongitude()));
        item.setBearing(location.getBearing());
        item.setSpeed(location.getSpeed());
        item.setTime(location.getTime());
        overlay.setGpsVisible(true);
        overlay.refresh();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // OUT_OF_SERVICE and TEMPORARILY_UNAVAILABLE both count as a loss.
        if (status != LocationProvider.AVAILABLE) {
            lost();
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
        lost();
    }
}
