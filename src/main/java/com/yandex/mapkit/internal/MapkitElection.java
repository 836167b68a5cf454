/*
 * Runs a broadcast election among apps that carry this receiver, to pick one master. An election
 * broadcast, or a boot, makes each receiver arm a victory alarm a few seconds out and broadcast
 * its own version. A receiver that hears a higher version cancels its alarm. The alarm that still
 * fires broadcasts a victory naming its package; that app starts master, while the others stop, or
 * start a new round if they are newer than the winner.
 */
package com.yandex.mapkit.internal;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class MapkitElection {
    public static final String MAPKIT_ELECTION_ACTION = "com.yandex.maps.mapkit.MAPKIT_ELECTION_ACTION";
    public static final String MAPKIT_VICTORY_ACTION = "com.yandex.maps.mapkit.MAPKIT_VICTORY_ACTION";
    public static final String MAPKIT_VERSION_ACTION = "com.yandex.maps.mapkit.MAPKIT_VERSION_ACTION";
    public static final String PACKAGE_EXTRA_KEY = "PACKAGE_EXTRA_KEY";
    public static final String VERSION_EXTRA_KEY = "VERSION_EXTRA_KEY";
    public static final String UPDATE_TIME_EXTRA_KEY = "UPDATE_TIME_EXTRA_KEY";
    /**
     * Window in which version broadcasts can cancel this app's victory claim before it goes out.
     */
    private static final int VICTORY_ALARM_DELAY_MILLIS = 3000;

    private static String tag(Context context) {
        return context.getPackageName() + ":" + MapkitElection.class.getCanonicalName();
    }

    private static PendingIntent getVictoryAlarmIntent(Context context) {
        final Intent intent = new Intent(MAPKIT_VICTORY_ACTION);
        intent.putExtra(PACKAGE_EXTRA_KEY, context.getPackageName());
        putVersionToIntent(context, intent);
        // Request code 0 and the fixed action make every call address the same alarm, so
        // cancelVictoryAlarm removes what setVictoryAlarm armed; the package and version extras
        // tell receivers who claims victory.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private static void setVictoryAlarm(Context context) {
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC,
                         System.currentTimeMillis() + VICTORY_ALARM_DELAY_MILLIS,
                         MapkitElection.getVictoryAlarmIntent(context));
    }

    private static void cancelVictoryAlarm(Context context) {
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(MapkitElection.getVictoryAlarmIntent(context));
    }

    private static void putVersionToIntent(Context context, Intent intent) {
        final MapkitVersion version = NativeElectionController.getMapkitVersion(context);
        intent.putExtra(VERSION_EXTRA_KEY, version.getVersionName());
        intent.putExtra(UPDATE_TIME_EXTRA_KEY, version.getUpdateTime());
    }

    private static void broadcastVersion(Context context) {
        final Intent intent = new Intent(MAPKIT_VERSION_ACTION);
        MapkitElection.putVersionToIntent(context, intent);
        context.sendBroadcast(intent);
    }

    public static void broadcastElection(Context context) {
        final Intent intent = new Intent(MAPKIT_ELECTION_ACTION);
        context.sendBroadcast(intent);
    }

    private static void onVictory(Context context) {
        // If master fails to start, this app leaves the race: it stops, disables its receiver so
        // it ignores later rounds, and starts a new election for the rest.
        if (!NativeElectionController.startMaster(context)) {
            MapkitElection.onLose(context);
            NativeElectionController.disableReceiver(context, MapkitElectionReceiver.class);
            MapkitElection.broadcastElection(context);
        }
    }

    private static void onLose(Context context) {
        NativeElectionController.stopMaster(context);
        MapkitElection.cancelVictoryAlarm(context);
    }

    public static class MapkitElectionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals(MAPKIT_ELECTION_ACTION) || isBootAction(action)) {
                Log.i(tag(context), "Election has started");
                MapkitElection.setVictoryAlarm(context);
                MapkitElection.broadcastVersion(context);
            } else if (action.equals(MAPKIT_VERSION_ACTION)) {
                final MapkitVersion maxVersion = getVersionFromIntent(intent);
                if (maxVersion == null)
                    return;
                final MapkitVersion currentVersion = NativeElectionController.getMapkitVersion(context);
                // Only a strictly newer version elsewhere cancels the alarm; an app hearing its
                // own broadcast compares equal and keeps it. Example: current 3.9 against received
                // 3.10 gives a negative result, so this app drops out.
                if (currentVersion.compareTo(maxVersion) < 0)
                    MapkitElection.cancelVictoryAlarm(context);
            } else if (action.equals(MAPKIT_VICTORY_ACTION)) {
                final String victorProvider = intent.getExtras().getString(PACKAGE_EXTRA_KEY);
                final MapkitVersion maxVersion = getVersionFromIntent(intent);
                if (victorProvider == null || maxVersion == null)
                    return;
                // The victory extras name the winner; only the app with that package name starts
                // master.
                if (victorProvider.equals(context.getPackageName())) {
                    Log.i(tag(context), "Election winner");
                    MapkitElection.onVictory(context);
                } else {
                    Log.i(tag(context), "Election is lost");
                    final MapkitVersion currentVersion = NativeElectionController.getMapkitVersion(context);
                    // A loser newer than the winner, for example current 4.0 against winning 3.9,
                    // reruns the election so the newer version can win; otherwise it gives up
                    // master and its pending alarm.
                    if (currentVersion.compareTo(maxVersion) > 0)
                        MapkitElection.broadcastElection(context);
                    else
                        MapkitElection.onLose(context);
                }
            }
        }

        /**
         * Returns null when the version name extra is missing, which makes both callers ignore the
         * broadcast.
         */
        private static MapkitVersion getVersionFromIntent(Intent intent) {
            final Bundle bundle = intent.getExtras();
            final String versionName = bundle.getString(VERSION_EXTRA_KEY);
            final Long updateTime = bundle.getLong(UPDATE_TIME_EXTRA_KEY);
            if (versionName == null || updateTime == null)
                return null;
            return new MapkitVersion(versionName, updateTime);
        }

        /**
         * Boot broadcasts start an election too, so a master is chosen again after the device
         * restarts.
         */
        private static boolean isBootAction(String action) {
            return action.equals(Intent.ACTION_BOOT_COMPLETED) ||
                   action.equals("android.intent.action.QUICKBOOT_POWERON");
        }
    }
}
