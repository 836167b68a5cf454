/*
 * Receives Google Play Services geofencing events on the IntentService worker thread and relays
 * them within the app through LocalBroadcastManager. An event with an error is logged and turned
 * into a single error broadcast carrying the status code. Otherwise the request id of each
 * triggering geofence becomes its own broadcast, with both intent kinds built by
 * GoogleGeofencingResultReceiver.
 */
package ru.yandex.yandexbus.inhouse.guidance.geofencing;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import ru.yandex.yandexbus.inhouse.debug.guidance.AlarmLogger;

import timber.log.Timber;

public class GoogleGeofencingBackgroundService extends IntentService {

    /**
     * This initializer runs in the constructor, before the service's base context is attached, so
     * AlarmLogger receives the service before it has a context.
     */
    private AlarmLogger alarmLogger = new AlarmLogger(this);

    public GoogleGeofencingBackgroundService() {
        // IntentService uses this name only to label its worker thread.
        super(GoogleGeofencingBackgroundService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        final GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (geofencingEvent.hasError()) {
            alarmLogger.logGoogleError(geofencingEvent.getErrorCode());
            Timber.d("Status code: %d", geofencingEvent.getErrorCode());
            broadcastIntent(GoogleGeofencingResultReceiver.createErrorIntent(geofencingEvent.getErrorCode()));
            // Returning here means an errored event never also produces trigger broadcasts.
            return;
        }

        for (Geofence geofence : geofencingEvent.getTriggeringGeofences()) {
            Timber.d("Geofence was triggered: %s", geofence.getRequestId());
            broadcastIntent(GoogleGeofencingResultReceiver.createRequestIntent(geofence.getRequestId()));
        }
    }

    private void broadcastIntent(Intent createIntent) {
        final LocalBroadcastManager instance = LocalBroadcastManager.getInstance(getApplicationContext());
        instance.sendBroadcast(createIntent);
    }
}
