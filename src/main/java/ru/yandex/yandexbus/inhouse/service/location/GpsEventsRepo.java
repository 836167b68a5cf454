/*
 * Turns system broadcasts about location provider changes into an RxJava stream of location modes.
 * Each subscription to observeLocationModes registers its own GpsReceiver, which reads the current
 * mode from the LocationStatusProvider on every broadcast and pushes it into the emitter.
 * Unsubscribing unregisters that receiver.
 */
package ru.yandex.yandexbus.inhouse.service.location;

import android.content.Context;
import android.content.IntentFilter;

import ru.yandex.yandexbus.inhouse.utils.settings.LocationStatusProvider;

import rx.Emitter;
import rx.Observable;

public class GpsEventsRepo {

    private final Context context;
    private final LocationStatusProvider locationStatusProvider;

    public GpsEventsRepo(Context context, LocationStatusProvider locationStatusProvider) {
        this.context = context;
        this.locationStatusProvider = locationStatusProvider;
    }

    public final Observable<LocationStatusProvider.LocationMode> observeLocationModes() {
        // BUFFER mode keeps every mode change queued when the subscriber falls behind.
        return Observable.create(this::startListening, Emitter.BackpressureMode.BUFFER);
    }

    private void startListening(Emitter<LocationStatusProvider.LocationMode> emitter) {
        GpsReceiver gpsReceiver = new GpsReceiver(locationStatusProvider, emitter::onNext);
        context.registerReceiver(gpsReceiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));
        // Tying unregistration to cancellation keeps the receiver registered only while this
        // subscription lives.
        emitter.setCancellation(() -> this.stopListening(gpsReceiver));
    }

    private void stopListening(GpsReceiver gpsReceiver) throws Exception {
        context.unregisterReceiver(gpsReceiver);
    }
}
