// Stand-in of MobileAppTracker's install referrer receiver: the referrer goes to the log.
package com.mobileapptracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class Tracker extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(MobileAppTracker.TAG, "install referrer " + intent.getStringExtra("referrer"));
    }
}
