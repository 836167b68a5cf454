/*
 * Broadcast receiver that ignores the intent's contents and reacts to each broadcast it gets. It
 * asks the LocationStatusProvider for the current location mode and hands that mode to the
 * listener.
 */
package ru.yandex.yandexbus.inhouse.service.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.annimon.stream.function.Consumer;

import ru.yandex.yandexbus.inhouse.utils.settings.LocationStatusProvider;

public class GpsReceiver extends BroadcastReceiver {
    private final LocationStatusProvider locationStatusProvider;
    private final Consumer<LocationStatusProvider.LocationMode> listener;

    public GpsReceiver(LocationStatusProvider locationStatusProvider, Consumer<LocationStatusProvider.LocationMode> listener) {
        this.locationStatusProvider = locationStatusProvider;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The mode is read at delivery time, so the listener sees the state after the change.
        listener.accept(locationStatusProvider.getLocationMode());
    }
}
