/*
 * Requests one fresh location fix through the location manager, which chooses the provider from a
 * shared coarse, medium-power criteria, and returns whether the request was placed. It only asks
 * when the manager exists and coarse or fine permission is granted. EmptyLocationListener is a
 * listener that only logs the received coordinates at debug level.
 */
package ru.yandex.searchlib.util;

import android.Manifest;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public class LocationUpdater {

    static final String TAG = "LocationUpdater";

    private static final LocationListener EMPTY_LISTENER = new EmptyLocationListener();
    /**
     * One static Criteria, set up once in the static block below, is shared by every instance.
     */
    private static final Criteria CRITERIA = new Criteria();

    static {
        CRITERIA.setAccuracy(Criteria.ACCURACY_COARSE);
        CRITERIA.setPowerRequirement(Criteria.POWER_MEDIUM);
        CRITERIA.setHorizontalAccuracy(Criteria.ACCURACY_MEDIUM);
    }

    private final LocationManager locationManager;
    private final Context context;

    public LocationUpdater(Context context) {
        this.context = context.getApplicationContext();

        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public final boolean requestSingleUpdate(LocationListener locationListener) {
        if (locationManager != null && (
                PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                        || PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION))) {
            try {
                // A null looper delivers the callback on the calling thread's looper. On a thread
                // without one this call throws, and the exception is logged and the method returns
                // false.
                locationManager.requestSingleUpdate(CRITERIA, locationListener, null);
                return true;
            } catch (Exception e) {
                Log.errorWithThrowable(TAG, "Could not request single location update", e);
            }
        }
        return false;
    }


    public static class EmptyLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                Log.debug(TAG, location.getLatitude() + "," + location.getLongitude());
            }
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    }

}
