/*
 * Drives this app's side of the election and its master role. enable turns on the election
 * receiver and broadcasts an election. disable stops master, turns the receiver off and broadcasts
 * so the remaining apps pick a new master. startMaster and stopMaster start or stop MapKit and
 * report to the single static listener, so setElectionResultListener must run first.
 * getMapkitVersion gives the version that each app compares in the election.
 */
package com.yandex.mapkit.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.SourcesVersion;
import com.yandex.runtime.Runtime;

public class NativeElectionController implements ElectionController {
    private static ElectionResultListener electionResultListener;

    @Override
    public void enable() {
        final Context context = Runtime.getApplicationContext();
        enableReceiver(context, MapkitElection.MapkitElectionReceiver.class);
        MapkitElection.broadcastElection(context);
    }

    @Override
    public void disable() {
        final Context context = Runtime.getApplicationContext();
        stopMaster(context);
        disableReceiver(context, MapkitElection.MapkitElectionReceiver.class);
        MapkitElection.broadcastElection(context);
    }

    private static void changeReceiverStatus(Context context, Class<?> mapkitReceiver, int state) {
        // DONT_KILL_APP changes the receiver's enabled state without killing the app's process.
        context.getPackageManager().setComponentEnabledSetting(
                new ComponentName(context.getApplicationContext(), mapkitReceiver),
                state,
                PackageManager.DONT_KILL_APP);
    }

    public static void enableReceiver(Context context, Class<?> mapkitReceiver) {
        changeReceiverStatus(context, mapkitReceiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
    }

    public static void disableReceiver(Context context, Class<?> mapkitReceiver) {
        changeReceiverStatus(context, mapkitReceiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
    }

    private static long updateTime(Context context) {
        try {
            // The package's last install or update time breaks ties between equal versions; a
            // package that is not found yields 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static MapkitVersion getMapkitVersion(Context context) {
        return new MapkitVersion(SourcesVersion.get(), NativeElectionController.updateTime(context));
    }

    private static String tag(Context context) {
        return context.getPackageName() + ":" + NativeElectionController.class.getCanonicalName();
    }

    public static boolean startMaster(Context context) {
        Log.i(tag(context), "Starting master");
        // Any Throwable, including one from a listener not yet set, is logged and turned into
        // false, which callers treat as losing the election.
        try {
            MapKitFactory.initialize(context);
            MapKitFactory.getInstance().onStart();
            electionResultListener.onObtainMasterStatus();
        } catch (Throwable e) {
            Log.e(NativeElectionController.tag(context), e.toString());
            return false;
        }

        return true;
    }

    public static void stopMaster(Context context) {
        Log.i(tag(context), "Stopping master");
        try {
            // The listener hears about the loss before MapKit stops; a failure here skips onStop
            // as well.
            electionResultListener.onLoseMasterStatus();
            MapKitFactory.getInstance().onStop();
        } catch (Throwable e) {
            Log.e(NativeElectionController.tag(context), e.toString());
        }
    }

    @Override
    public void setElectionResultListener(ElectionResultListener listener) {
        electionResultListener = listener;
    }
}
