/*
 * Keeps this app's master role alive as a started service. start arms a repeating alarm that
 * restarts the service every 15 minutes and also starts it at once; stop cancels that alarm and
 * stops the service. The first start of each service instance runs startMaster. If that fails, the
 * app gives up master, disables its election receiver and triggers a fresh election.
 */
package com.yandex.mapkit.internal;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.yandex.runtime.Runtime;

public class MapkitService extends Service {
    static final int REPEAT_ALARM_MS = 900_000; // 15 minutes

    /**
     * Null until the first start of this instance; reset in onCreate so that a newly created
     * instance tries master again.
     */
    Integer lastStartId_;

    public static void start() {
        Context context = Runtime.getApplicationContext();
        setAlarm(context);
        Intent workerIntent = new Intent(context, MapkitService.class);
        context.startService(workerIntent);
    }

    public static void stop() {
        Context context = Runtime.getApplicationContext();
        cancelAlarm(context);
        Intent workerIntent = new Intent(context, MapkitService.class);
        context.stopService(workerIntent);
    }

    private static void setAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC,
            System.currentTimeMillis() + REPEAT_ALARM_MS, REPEAT_ALARM_MS, getAlarmIntent(context));
    }

    private static void cancelAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(getAlarmIntent(context));
    }

    private static PendingIntent getAlarmIntent(Context context) {
        // FLAG_UPDATE_CURRENT with a fixed target and request code keeps a single alarm intent, so
        // cancelAlarm matches the one setAlarm armed.
        return PendingIntent.getService(context, 0, new Intent(context, MapkitService.class), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        lastStartId_ = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (lastStartId_ != null) {
            stopSelf(lastStartId_);
        } else {
            if (!NativeElectionController.startMaster(this)) {
                cancelAlarm(this);
                stopSelf();
                NativeElectionController.disableReceiver(this, MapkitElection.MapkitElectionReceiver.class);
                MapkitElection.broadcastElection(this);

                return START_NOT_STICKY;
            }
        }
        lastStartId_ = startId;

        // START_REDELIVER_INTENT asks the system to restart the service with the last intent if
        // its process is killed.
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
