/*
 * Turns broadcast intents that carry either a geofence request id or an error code into listener
 * callbacks. The static factories build intents with one shared action and one extra each.
 * onReceive checks for the request extra first and looks its id up in the map given to the
 * constructor. That map is held by reference, so later changes by the caller are seen here.
 */
package ru.yandex.yandexbus.inhouse.guidance.geofencing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yandex.mapkit.geometry.Point;

import java.util.Map;

public class GoogleGeofencingResultReceiver extends BroadcastReceiver {

    private static final String ACTION_GOOGLE_GEOFENCE_RESULT = "ru.yandex.yandexbus.inhouse.ACTION_GOOGLE_GEOFENCE_RESULT";
    private static final String GEOFENCE_REQUEST_EXTRA = "ru.yandex.yandexbus.inhouse.EXTRA_GEOFENCE_REQUEST";
    private static final String GEOFENCE_ERROR_EXTRA = "ru.yandex.yandexbus.inhouse.EXTRA_GEOFENCING_ERROR";

    private final GeofenceResultListener listener;
    private final Map<String, Point> locationsById;

    public GoogleGeofencingResultReceiver(GeofenceResultListener listener, Map<String, Point> locationMap) {
        this.listener = listener;
        this.locationsById = locationMap;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The request extra is checked first, so an intent carrying both extras is reported only
        // as a location.
        if (intent.hasExtra(GEOFENCE_REQUEST_EXTRA)) {
            final String requestId = intent.getStringExtra(GEOFENCE_REQUEST_EXTRA);
            // An id missing from the map, or a null id, gives null and the event is dropped
            // without any callback.
            Point location = locationsById.get(requestId);
            if (location != null) {
                listener.onLocation(location);
            }
        } else if (intent.hasExtra(GEOFENCE_ERROR_EXTRA)) {
            // The -1 default is used only when the extra is present but not stored as an int.
            final int errorCode = intent.getIntExtra(GEOFENCE_ERROR_EXTRA, -1);
            listener.onError(new Throwable("Geofencing stopped: " + errorCode));
        }
    }

    /**
     * Uses the same action as createRequestIntent, so a single filter on that action receives both
     * kinds of result.
     */
    public static Intent createErrorIntent(int errorCode) {
        final Intent errorIntent = new Intent(ACTION_GOOGLE_GEOFENCE_RESULT);
        errorIntent.putExtra(GEOFENCE_ERROR_EXTRA, errorCode);
        return errorIntent;
    }

    public static Intent createRequestIntent(String requestId) {
        final Intent requestIntent = new Intent(ACTION_GOOGLE_GEOFENCE_RESULT);
        requestIntent.putExtra(GEOFENCE_REQUEST_EXTRA, requestId);
        return requestIntent;
    }

    public interface GeofenceResultListener {
        void onLocation(Point location);

        void onError(Throwable throwable);
    }
}
