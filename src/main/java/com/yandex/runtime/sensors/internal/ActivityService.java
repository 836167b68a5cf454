/*
 * Receives activity recognition intents as queued background work. When an intent carries a
 * result, the service rebroadcasts it inside the app under BROADCAST_ACTION, with the result in
 * ACTIVITY_EXTRA, where ActivityTrackerImpl's receiver picks it up.
 */
package com.yandex.runtime.sensors.internal;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FixedJobIntentService;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.location.ActivityRecognitionResult;

public class ActivityService extends FixedJobIntentService {
    /**
     * Both keys are prefixed with the canonical class name, and the tracker reads them through
     * these same constants.
     */
    public final static String ACTIVITY_EXTRA = ActivityService.class.getCanonicalName() + ".ACTIVITY_EXTRA";
    public final static String BROADCAST_ACTION = ActivityService.class.getCanonicalName() + ".BROADCAST_ACTION";

    private void handle(ActivityRecognitionResult result) {
        Intent broadcast = new Intent(BROADCAST_ACTION);
        broadcast.putExtra(ACTIVITY_EXTRA, result);
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        // Intents without a result are ignored, so no broadcast is sent for them.
        if (ActivityRecognitionResult.hasResult(intent)) {
            // If data is available, then extract the ActivityRecognitionResult from the Intent.
            ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
            handle(result);
        }
    }
}
