/*
 * Passes a device identifier to the given MobileAppTracker on a background thread. It tries the
 * Google advertising ID together with its limit-ad-tracking flag. If that lookup throws, it sends
 * the Android secure ID instead. A null context or tracker makes it do nothing.
 */
package ru.yandex.yandexbus.task;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.mobileapptracker.MobileAppTracker;

public class MATInitTask extends AsyncTask<Void, Void, Void> {

    private final Context context;
    private final MobileAppTracker mat;

    public MATInitTask(Context context, MobileAppTracker mat) {
        this.context = context;
        this.mat = mat;
    }

    @Override
    protected Void doInBackground(Void... params) {
        if(context != null && mat != null) {
            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());

                // A null Info sets nothing and does not fall back to the Android ID.
                if (adInfo != null) {
                    mat.setGoogleAdvertisingId(adInfo.getId(), adInfo.isLimitAdTrackingEnabled());
                }
            } catch (Exception e) {
                final String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                mat.setAndroidId(android_id);
            }
        }
        return null;
    }

}
