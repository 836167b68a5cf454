/*
 * Builds the alarm feature's objects: a hotspot use case over a given repository, and a notifier
 * tied to the context's notification service.
 */
package ru.yandex.yandexbus.inhouse.guidance.di;

import android.app.NotificationManager;
import android.content.Context;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.guidance.alarm.GetHotspotUsecase;
import ru.yandex.yandexbus.inhouse.guidance.alarm.HotspotRepo;
import ru.yandex.yandexbus.inhouse.guidance.geofencing.AlarmNotifier;

public class AlarmModule {

    public GetHotspotUsecase provideGetHotspotUsecase(@NonNull HotspotRepo repo) {
        return new GetHotspotUsecase(repo);
    }

    @NonNull
    public AlarmNotifier provideAlarmNotifier(@NonNull Context context) {
        // getSystemService returns Object, hence the cast; each call builds a fresh notifier.
        return new AlarmNotifier(context, (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
