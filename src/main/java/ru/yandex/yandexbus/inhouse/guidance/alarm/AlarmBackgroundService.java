/*
 * Runs route alarm tracking as a started, unbound service. On creation it injects the alarm
 * controller, then registers a notifier as a controller listener so alarm events become system
 * notifications. On destroy it unregisters that notifier. A start intent carrying a route starts
 * the controller and asks the system to redeliver that intent if the process is killed.
 */
package ru.yandex.yandexbus.inhouse.guidance.alarm;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.guidance.di.GuidanceComponent;
import ru.yandex.yandexbus.inhouse.guidance.di.GuidanceModule;
import ru.yandex.yandexbus.inhouse.guidance.geofencing.AlarmNotifier;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;

public class AlarmBackgroundService extends Service {

    public AlarmController alarmController;
    AlarmNotifier notifier;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so clients can only start the service.
        return null;

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must come before the listener registration below, which reads the injected
        // alarmController.
        getComponent().inject(this);

        notifier = new AlarmNotifier(getApplication(), (NotificationManager) getSystemService(NOTIFICATION_SERVICE));
        alarmController.addListener(notifier);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An intent without the start action or the route extra starts nothing, and the service is
        // not restarted for it.
        int id = Service.START_NOT_STICKY;

        if ("ru.yandex.yandexbus.inhouse.ACTION_START".equals(intent.getAction())
                && intent.hasExtra("ru.yandex.yandexbus.inhouse.EXTRA_ROUTE")) {
            RouteModel route = intent.getParcelableExtra("ru.yandex.yandexbus.inhouse.EXTRA_ROUTE");
            alarmController.start(route);
            id = Service.START_REDELIVER_INTENT;
        }

        return id;
    }

    @Override
    public void onDestroy() {
        // This undoes the registration made in onCreate, so the controller stops notifying through
        // this service's notifier.
        alarmController.removeListener(notifier);
        super.onDestroy();
    }

    public GuidanceComponent getComponent() {
        return BusApplication.getApplicationComponent().plus(new GuidanceModule());
    }
}
