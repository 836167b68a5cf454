/*
 * Turns a list of geofence models into Google Play services circular geofences and streams back
 * the hotspots whose fences fire. monitorGeofences chains three steps. connectClient waits for the
 * shared GoogleApiClient, addGeofences registers the request with a PendingIntent aimed at
 * GoogleGeofencingBackgroundService, and listenForResults receives points through a local
 * broadcast receiver. Each point is mapped back to a hotspot by comparing coordinates.
 * Unsubscribing unregisters the receiver, then connects again if needed and removes the fences
 * tied to that PendingIntent.
 */
package ru.yandex.yandexbus.inhouse.guidance.geofencing;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallbacks;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.yandex.mapkit.geometry.Point;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.debug.guidance.AlarmLogger;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.utils.util.GeoUtil;

import rx.Completable;
import rx.Emitter;
import rx.Observable;

import timber.log.Timber;

public class GoogleGeofencingProvider implements GeofencingProvider {

    @NonNull
    final Context context;

    @NonNull
    private final AlarmLogger alarmLogger;

    /**
     * Shared by connect, add and remove. It is built once with LocationServices.API and stays
     * unconnected until connectClient runs.
     */
    @NonNull
    final GoogleApiClient googleApiClient;

    public GoogleGeofencingProvider(Context context) {
        this.context = context;
        alarmLogger = new AlarmLogger(context);
        // Only builds the client; no connection is attempted until a subscriber triggers
        // connectClient.
        googleApiClient = new GoogleApiClient.Builder(context).addApi(LocationServices.API).build();
    }

    @Override
    public Observable<Hotspot> monitorGeofences(List<GeofenceModel> geofenceModels) {
        // The request, hotspot list and PendingIntent are built eagerly when monitorGeofences is
        // called, not on subscription, so every resubscription reuses the same values.
        List<Geofence> geofences = toGoogleGeofences(geofenceModels);
        GeofencingRequest geofencingRequest = buildRequest(geofences);
        List<Hotspot> hotspots = Stream.of(geofenceModels).map(v -> v.getHotspot()).collect(Collectors.toList());
        PendingIntent pendingIntent = createPendingIntent();

        // andThen makes each step wait for the previous one: the receiver is registered only after
        // addGeofences completes, and a connect or add error ends the stream first. findHotspot
        // returns null for a point that matches no hotspot, and the null filter drops it.
        return connectClient()
                .andThen(addGeofences(googleApiClient, geofencingRequest, pendingIntent))
                .andThen(listenForResults(geofenceModels, pendingIntent))
                .doOnSubscribe(() -> Timber.d("GoogleGeofencing resubscribed"))
                .map(point -> findHotspot(hotspots, point))
                .filter(hotspot -> hotspot != null)
                .filter(hotspot -> hotspots.contains(hotspot))
                .doOnError(err -> Timber.d("Error occured : %s", err.getMessage()));
    }

    private Observable<Point> listenForResults(List<GeofenceModel> geofenceModels, PendingIntent pendingIntent) {

        // BUFFER mode queues points that arrive faster than downstream consumes them instead of
        // dropping them.
        return Observable.create(emitter -> {
            GoogleGeofencingResultReceiver.GeofenceResultListener listener = new GoogleGeofencingResultReceiver.GeofenceResultListener() {
                @Override
                public void onLocation(Point point) {
                    emitter.onNext(point);
                }

                @Override
                public void onError(Throwable err) {
                    emitter.onError(err);
                }
            };

            // The receiver is given a map from each geofence request id to its hotspot point.
            GoogleGeofencingResultReceiver receiver = new GoogleGeofencingResultReceiver(listener, buildRequestLocationMap(geofenceModels));
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
            localBroadcastManager.registerReceiver(receiver, new IntentFilter("ru.yandex.yandexbus.inhouse.ACTION_GOOGLE_GEOFENCE_RESULT"));

            // Runs on unsubscribe. Removal goes through connectClient first because the client may
            // have disconnected since the fences were added. Both removal callbacks are empty, so
            // the removal result is discarded.
            emitter.setCancellation(() -> {
                localBroadcastManager.unregisterReceiver(receiver);

                connectClient()
                        .andThen(removeGeofences(pendingIntent))
                        .subscribe(() -> {
                        }, err -> {
                        });
            });
        }, Emitter.BackpressureMode.BUFFER);
    }

    private List<Geofence> toGoogleGeofences(List<GeofenceModel> geofenceModels) {
        List<Geofence> geofences = new LinkedList<>();

        for (GeofenceModel g : geofenceModels) {
            // Each model becomes a circle centred on its hotspot's point with the model's radius,
            // using the model id as the request id. The circle never expires. A loitering delay of
            // 0 lets a DWELL trigger report without waiting.
            geofences.add(new Geofence.Builder()
                    .setRequestId(g.getId())
                    .setCircularRegion(g.getHotspot().point.getLatitude(),
                            g.getHotspot().point.getLongitude(), g.getRadius())
                    .setLoiteringDelay(0)
                    .setTransitionTypes(toTransitionType(g.getTrigger()))
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .build());
        }

        return geofences;
    }

    /**
     * Any Trigger other than ENTER, EXIT or DWELL throws. Because toGoogleGeofences runs eagerly,
     * that exception escapes monitorGeofences itself rather than reaching the stream.
     */
    private int toTransitionType(Trigger trigger) {
        switch (trigger) {
            case ENTER:
                return Geofence.GEOFENCE_TRANSITION_ENTER;
            case EXIT:
                return Geofence.GEOFENCE_TRANSITION_EXIT;
            case DWELL:
                return Geofence.GEOFENCE_TRANSITION_DWELL;
            default:
                throw new UnsupportedOperationException("Not support trigger " + trigger.name());
        }
    }

    private GeofencingRequest buildRequest(List<Geofence> geofences) {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // All fences go into one request, so they are added or fail together in a single
        // addGeofences call.
        builder.addGeofences(geofences);
        return builder.build();
    }

    /**
     * Request code 0 with an identical Intent makes repeated calls resolve to the same
     * PendingIntent. Fences from separate monitorGeofences calls therefore share it.
     * FLAG_UPDATE_CURRENT keeps the existing PendingIntent and replaces its extras.
     */
    private PendingIntent createPendingIntent() {
        Intent intent = new Intent(context, GoogleGeofencingBackgroundService.class);
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * If two models share an id, the later one's point overwrites the earlier entry, so the map
     * keeps only one point per id.
     */
    final Map<String, Point> buildRequestLocationMap(List<GeofenceModel> geofenceModels) {
        Map<String, Point> requests = new HashMap<>();
        for (GeofenceModel g : geofenceModels) {
            requests.put(g.getId(), g.getHotspot().point);
        }

        return requests;
    }

    /**
     * Returns the first hotspot that GeoUtil.isSamePoint considers equal to the point. It returns
     * null when nothing matches or the list is empty.
     */
    @Nullable
    private Hotspot findHotspot(List<Hotspot> hotspots, Point point) {
        Hotspot result = null;
        for (Hotspot h : hotspots) {
            if (GeoUtil.isSamePoint(h.point, point)) {
                result = h;
                break;
            }
        }

        return result;
    }

    final Completable connectClient() {
        return Completable.fromEmitter(connected ->
        {
            // An already connected client completes at once without registering any callbacks.
            if (googleApiClient.isConnected()) {
                connected.onCompleted();
            } else {
                GoogleApiClient.ConnectionCallbacks callbacks = new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(@Nullable Bundle bundle) {
                        connected.onCompleted();
                        alarmLogger.logConnected();
                    }

                    @Override
                    public void onConnectionSuspended(int i) {
                        // A suspension after connecting is reported as an error, which ends
                        // whichever stream is waiting on this Completable.
                        connected.onError(
                                new RuntimeException("Connection to GoogleApi suspended"));
                    }
                };
                GoogleApiClient.OnConnectionFailedListener failedListener = connectionResult -> {
                    connected.onError(new RuntimeException("ConnectionFailed"));
                };

                // Callbacks are registered before connect() so that a connection finishing quickly
                // still reaches this emitter.
                googleApiClient.registerConnectionCallbacks(callbacks);
                googleApiClient.registerConnectionFailedListener(failedListener);

                // Unregistering on cancellation stops later connection events from reaching a
                // disposed emitter. Without it, each connectClient call would leave its callbacks
                // on the shared client.
                connected.setCancellation(() -> {
                    googleApiClient.unregisterConnectionCallbacks(callbacks);
                    googleApiClient.unregisterConnectionFailedListener(failedListener);
                });
                googleApiClient.connect();
            }
        });
    }

    private Completable addGeofences(GoogleApiClient client, GeofencingRequest geofencingRequest, PendingIntent pendingIntent) {
        return Completable.fromEmitter(added ->
        {
            if (ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            }
            // The status arrives asynchronously through the callback. Success completes this step
            // so listening can begin. Failure logs the status code and errors with it, which
            // terminates monitorGeofences.
            LocationServices.GeofencingApi.addGeofences(client, geofencingRequest, pendingIntent)
                    .setResultCallback(new ResultCallbacks<Status>() {
                        @Override
                        public void onSuccess(@NonNull Status status) {
                            alarmLogger.logGeofencesAdded();
                            Timber.d("On success. Status code: %d", status.getStatusCode());
                            added.onCompleted();
                        }

                        @Override
                        public void onFailure(@NonNull Status status) {
                            alarmLogger.logAddFailure(status.getStatusCode());
                            Timber.d("On failure. Status code %d", status.getStatusCode());
                            added.onError(new RuntimeException("Status code :" + status.getStatusCode()));
                        }
                    });
        });
    }

    private Completable removeGeofences(@NonNull PendingIntent pendingIntent) {
        return Completable.fromEmitter(removed -> {
            // Removes every fence registered with this PendingIntent, not just those from one
            // request. It expects a connected client, which the cancellation path ensures by
            // running connectClient first.
            LocationServices.GeofencingApi.removeGeofences(googleApiClient, pendingIntent).
                    setResultCallback(new ResultCallbacks<Status>() {

                        @Override
                        public void onSuccess(@NonNull Status status) {
                            Timber.d("Successfully removed");
                            removed.onCompleted();
                        }

                        @Override
                        public void onFailure(@NonNull Status status) {
                            Timber.d("Failed to remove");
                            removed.onError(new RuntimeException("Failed to remove"));
                        }
                    });
        });
    }
}
