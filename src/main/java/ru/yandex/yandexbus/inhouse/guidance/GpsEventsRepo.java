/*
 * Turns system location-provider change broadcasts into an RxJava stream of location modes, using
 * the activity given at construction.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import android.content.IntentFilter;

import ru.yandex.yandexbus.inhouse.activity.BaseActivity;
import ru.yandex.yandexbus.inhouse.utils.settings.LocationStatusProvider;
import ru.yandex.yandexbus.inhouse.utils.settings.SystemSettingsHelper;

import rx.Emitter;
import rx.Observable;
import rx.subjects.PublishSubject;

public class GpsEventsRepo {
    BaseActivity activity;
    SystemSettingsHelper settingsHelper;
    private final PublishSubject<LocationStatusProvider.LocationMode> locationModeSubject = PublishSubject.create();

    public GpsEventsRepo(BaseActivity activity, SystemSettingsHelper systemSettingsHelper) {
        this.activity = activity;
        this.settingsHelper = systemSettingsHelper;
    }

    public Observable<LocationStatusProvider.LocationMode> observeLocationMode() {
        // Emits the location mode on every providers change while subscribed
        return Observable.<LocationStatusProvider.LocationMode>create(result -> {
            // Each subscription creates and registers its own receiver. It gets modes only from
            // changes after it subscribes; no current value is sent first. With BUFFER
            // backpressure, modes a slow subscriber has not taken yet are queued, not dropped.
            GpsReceiver receiver = new GpsReceiver(settingsHelper, locationMode -> result.onNext(locationMode));
            activity.registerReceiver(receiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));
            // Unsubscribing unregisters this subscription's receiver from the activity, so no more
            // broadcasts reach a finished emitter.
            result.setCancellation(() -> activity.unregisterReceiver(receiver));
        }, Emitter.BackpressureMode.BUFFER);
    }
}
