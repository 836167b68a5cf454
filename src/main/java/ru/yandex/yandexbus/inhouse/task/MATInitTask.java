/*
 * Runs off the main thread to give MobileAppTracker a device identifier: the advertising id with
 * its limit-ad-tracking flag, or the Android id if fetching the advertising id throws.
 */
package ru.yandex.yandexbus.inhouse.task;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.mobileapptracker.MobileAppTracker;

public class MATInitTask extends AsyncTask<Void, Void, Void> {

    private final Context context;
    private final MobileAppTracker tracker;

    public MATInitTask(Context context, MobileAppTracker tracker) {
        this.context = context;
        this.tracker = tracker;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // With a null context or a null tracker the task does nothing.
        if (context != null && tracker != null) {
            try {
                AdvertisingIdClient.Info advertisingIdInfo =
                        AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
                // A null result sets neither id, because the Android id fallback runs only on an
                // exception.
                if (advertisingIdInfo != null) {
                    tracker.setGoogleAdvertisingId(advertisingIdInfo.getId(), advertisingIdInfo.isLimitAdTrackingEnabled());
                }
            } catch (Exception e) {
                // Fall back to the Android id when the advertising id is unavailable
                String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                tracker.setAndroidId(androidId);
            }
        }
        return null;
    }
}
