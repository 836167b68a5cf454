// Stand-in of MobileAppTracker (install and session attribution service): what it would measure
// goes to the log.
package com.mobileapptracker;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class MobileAppTracker {

    static final String TAG = "MobileAppTracker";

    private static MobileAppTracker instance;

    private final String advertiserId;
    private String referrer;
    private String googleAdvertisingId;
    private boolean limitAdTracking;
    private String androidId;

    private MobileAppTracker(String advertiserId) {
        this.advertiserId = advertiserId;
    }

    /**
     * The context and conversion key are ignored and only the advertiser id is kept for the log
     * line, while the real init uses them to set up its requests to the service.
     */
    public static synchronized void init(Context context, String advertiserId, String conversionKey) {
        instance = new MobileAppTracker(advertiserId);
    }

    public static synchronized MobileAppTracker getInstance() {
        return instance;
    }

    public void setGoogleAdvertisingId(String id, boolean limitAdTracking) {
        googleAdvertisingId = id;
        this.limitAdTracking = limitAdTracking;
    }

    public void setAndroidId(String id) {
        androidId = id;
    }

    public void setReferralSources(Activity activity) {
        referrer = activity.getCallingPackage();
    }

    public void measureSession() {
        Log.i(TAG, "session of " + advertiserId + ": referrer " + referrer + ", advertising id "
                + googleAdvertisingId + (limitAdTracking ? " (limited)" : "") + ", android id " + androidId);
    }
}
