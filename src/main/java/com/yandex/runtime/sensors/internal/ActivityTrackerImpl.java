/*
 * Feeds Google Play activity recognition results into native code. The constructor builds a
 * GoogleApiClient and starts connecting. Once onConnected fires, it registers a local receiver and
 * requests updates through a PendingIntent aimed at ActivityService, which rebroadcasts each
 * result back to that receiver. handle converts the probable activities into ActivityRecord
 * objects and passes the list to the native updateActivityRecords. The stopped_ and connected_
 * flags coordinate stop() with the asynchronous connection, and connection failures go to the
 * native onError.
 */
package com.yandex.runtime.sensors.internal;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.yandex.runtime.logging.Logger;
import com.yandex.runtime.sensors.ActivityRecord;
import com.yandex.runtime.sensors.ActivityType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivityTrackerImpl
    implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{
    /**
     * Fixed at class load from the runtime and shared by every instance and by isAvailable.
     */
    private final static Context context_ = com.yandex.runtime.Runtime.getApplicationContext();
    private GoogleApiClient client_;
    /**
     * Set by stop() even before the client connects, so a late onConnected disconnects instead of
     * registering anything.
     */
    private boolean stopped_ = false;
    /**
     * True only between a successful onConnected and stop(), and stop() calls doStop only while it
     * is set.
     */
    private boolean connected_ = false;
    private PendingIntent pendingIntent_;
    private BroadcastReceiver broadcastReceiver_;

    class ActivityTrackerBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ActivityRecognitionResult result = intent.getParcelableExtra(ActivityService.ACTIVITY_EXTRA);
            handle(result);
        }
    }


    /**
     * Both checks must pass: Play services must report SUCCESS, and the activity recognition
     * permission must be granted.
     */
    public static boolean isAvailable() {
        return
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context_) == ConnectionResult.SUCCESS
            && ContextCompat.checkSelfPermission(
                context_, "com.google.android.gms.permission.ACTIVITY_RECOGNITION") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Any exception while building or connecting is logged rather than thrown, which leaves the
     * tracker without updates.
     */
    ActivityTrackerImpl() {
        Logger.debug("ActivityTracker start");
        try {
            client_ = new GoogleApiClient.Builder(context_)
                .addApi(ActivityRecognition.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
            broadcastReceiver_ = new ActivityTrackerBroadcastReceiver();
            client_.connect();
        } catch (Exception exception) {
            logException(exception, "constructor");
        }
    }

    public void stop() {
        Logger.debug("ActivityTracker stop");
        try {
            stopped_ = true;
            // Before connection nothing is registered that would need undoing, so the stopped_
            // flag alone makes onConnected back out.
            if (!connected_) return;
            doStop();
            connected_ = false;
        } catch (Exception exception) {
            logException(exception, "stop");
        }
    }

    /**
     * Removes updates while the client is still connected, then disconnects and unregisters the
     * receiver.
     */
    private void doStop() {
        ActivityRecognition.ActivityRecognitionApi.removeActivityUpdates(client_, pendingIntent_);
        client_.disconnect();
        LocalBroadcastManager.getInstance(context_).unregisterReceiver(broadcastReceiver_);
    }

    static native void updateActivityRecords(@NonNull List<ActivityRecord> list);

    static native void onError(@NonNull String message);

    /**
     * Every probable activity shares the result's single time. Unmapped types are logged and
     * skipped, so the list can be shorter than the input or empty.
     */
    private void handle(ActivityRecognitionResult result) {
        List<ActivityRecord> records = new ArrayList<ActivityRecord>();
        long time = result.getTime();
        for (DetectedActivity activity : result.getProbableActivities()) {
            ActivityType type = ActivityType.UNKNOWN;
            switch (activity.getType()) {
                case DetectedActivity.IN_VEHICLE: type = ActivityType.IN_VEHICLE; break;
                case DetectedActivity.ON_BICYCLE: type = ActivityType.ON_BICYCLE; break;
                case DetectedActivity.ON_FOOT: type = ActivityType.ON_FOOT; break;
                case DetectedActivity.STILL: type = ActivityType.STILL; break;
                case DetectedActivity.UNKNOWN: type = ActivityType.UNKNOWN; break;
                case DetectedActivity.TILTING: type = ActivityType.TILTING; break;
                case DetectedActivity.WALKING: type = ActivityType.WALKING; break;
                case DetectedActivity.RUNNING: type = ActivityType.RUNNING; break;
                default:
                    Logger.warn("Invalid activity type in ActivityRecognition detected");
                    continue;
            }
            // Scales the 0 to 100 confidence to a fraction; for example, 75 becomes 0.75f.
            float confidence = activity.getConfidence() / 100.0f;
            records.add(new ActivityRecord(type, confidence, time));
        }

        // The whole batch goes to native code in one call, even when it is empty.
        updateActivityRecords(records);
    }

    private void logException(Exception exception, String method) {
        Logger.error(String.format(
            "ActivityTrackerImpl method %s throws exception. \nMessage: %s\nStack: %s",
            method, exception.getMessage(), Arrays.toString(exception.getStackTrace())));
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Logger.debug("ActivityTracker connected");
        try {
            // Covers the case where stop() was called while the connection was still pending.
            if (stopped_) {
                client_.disconnect();
                return;
            }
            connected_ = true;
            Intent intent = new Intent(context_, ActivityService.class);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching PendingIntent and
            // replaces its extras.
            pendingIntent_ = PendingIntent.getService(context_, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // The receiver is registered before updates are requested, so the first rebroadcast
            // already has a listener.
            LocalBroadcastManager.getInstance(context_).registerReceiver(
                broadcastReceiver_,
                new IntentFilter(ActivityService.BROADCAST_ACTION));
            // An interval of 0 ms asks for updates as often as the service provides them.
            ActivityRecognition.ActivityRecognitionApi.requestActivityUpdates(client_, 0, pendingIntent_);
        } catch (Exception exception) {
            logException(exception, "onConnected");
        }
    }

    @Override
    public void onConnectionSuspended(int causeCode) {
        // Any code other than CAUSE_NETWORK_LOST is logged as CAUSE_SERVICE_DISCONNECTED.
        Logger.warn("ActivityTracker: onConnectionSuspended: " + (
            causeCode == GoogleApiClient.ConnectionCallbacks.CAUSE_NETWORK_LOST ? "CAUSE_NETWORK_LOST" : "CAUSE_SERVICE_DISCONNECTED"));
        try {
            // Undoes the receiver and update registration but leaves connected_ set, so a later
            // stop() still runs doStop.
            LocalBroadcastManager.getInstance(context_).unregisterReceiver(broadcastReceiver_);
            ActivityRecognition.ActivityRecognitionApi.removeActivityUpdates(client_, pendingIntent_);
        } catch (Exception exception) {
            logException(exception, "onConnectionSuspended");
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        // Reported to native code as a message rather than logged locally.
        onError("ActivityTracker: onConnectionFailed: " + result.toString());
    }
}
