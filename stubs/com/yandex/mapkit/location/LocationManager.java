// Stand-in of the map SDK (MapKit): the device's positions, from Android's location service.
package com.yandex.mapkit.location;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.Runtime;
import java.util.LinkedHashMap;
import java.util.Map;

public class LocationManager {
    private final Map<LocationListener, Subscription> subscriptions = new LinkedHashMap<>();
    private boolean suspended;

    public void subscribeForLocationUpdates(double desiredAccuracy, long minTime, double minDistance, LocationListener listener) {
        subscribeForLocationUpdates(desiredAccuracy, minTime, minDistance, false, FilteringMode.ON, listener);
    }

    /**
     * desiredAccuracy, allowUseInBackground and filteringMode are ignored here: positions come
     * unfiltered from the first enabled of GPS and network, while in MapKit filteringMode chooses
     * whether positions are filtered.
     */
    public void subscribeForLocationUpdates(double desiredAccuracy, long minTime, double minDistance, boolean allowUseInBackground, FilteringMode filteringMode, LocationListener listener) {
        unsubscribe(listener);
        Subscription subscription = new Subscription(listener, minTime, (float) minDistance);
        subscriptions.put(listener, subscription);
        if (!suspended) subscription.start();
    }

    public void unsubscribe(LocationListener listener) {
        Subscription subscription = subscriptions.remove(listener);
        if (subscription != null) subscription.stop();
    }

    public void suspend() { suspended = true; for (Subscription s : subscriptions.values()) s.stop(); }
    public void resume() { if (suspended) { suspended = false; for (Subscription s : subscriptions.values()) s.start(); } }

    private static android.location.LocationManager system() {
        return (android.location.LocationManager) Runtime.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    static Location location(android.location.Location l) {
        return new Location(new Point(l.getLatitude(), l.getLongitude()), l.hasAccuracy() ? (double) l.getAccuracy() : null, l.hasBearing() ? (double) l.getBearing() : null,
                l.hasSpeed() ? (double) l.getSpeed() : null, l.getTime(), l.getElapsedRealtimeNanos() > 0 ? l.getElapsedRealtimeNanos() / 1000000 : SystemClock.elapsedRealtime());
    }

    /** A listener fed by the first enabled provider of GPS and network. */
    private static class Subscription implements android.location.LocationListener {
        private final LocationListener listener;
        private final long minTime;
        private final float minDistance;

        Subscription(LocationListener listener, long minTime, float minDistance) { this.listener = listener; this.minTime = minTime; this.minDistance = minDistance; }

        void start() {
            android.location.LocationManager system = system();
            for (String provider : new String[] {android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER}) {
                try {
                    if (!system.isProviderEnabled(provider)) continue;
                    system.requestLocationUpdates(provider, minTime, minDistance, this, Looper.getMainLooper());
                    listener.onLocationStatusUpdated(LocationStatus.AVAILABLE);
                    android.location.Location last = system.getLastKnownLocation(provider);
                    if (last != null) listener.onLocationUpdated(location(last));
                    return;
                } catch (SecurityException e) {
                    break;
                }
            }
            listener.onLocationStatusUpdated(LocationStatus.NOT_AVAILABLE);
        }

        void stop() { system().removeUpdates(this); }

        public void onLocationChanged(android.location.Location location) { listener.onLocationUpdated(location(location)); }
        public void onProviderDisabled(String provider) { listener.onLocationStatusUpdated(LocationStatus.NOT_AVAILABLE); }
        public void onProviderEnabled(String provider) { listener.onLocationStatusUpdated(LocationStatus.AVAILABLE); }
    }
}
