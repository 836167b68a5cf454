/*
 * Broadcast receiver that ignores the intent's contents. On each broadcast it reads the current
 * location mode from SystemSettingsHelper and hands it to its listener.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.yandex.yandexbus.inhouse.utils.settings.LocationStatusProvider;
import ru.yandex.yandexbus.inhouse.utils.settings.SystemSettingsHelper;

public class GpsReceiver extends BroadcastReceiver {
    private final ResultListener listener;
    private final SystemSettingsHelper settingsHelper;

    interface ResultListener {
        void onResult(LocationStatusProvider.LocationMode locationMode);
    }

    public GpsReceiver(SystemSettingsHelper settingsHelper, ResultListener listener) {
        this.settingsHelper = settingsHelper;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The mode is read at delivery time, so the listener gets the setting as it stands after
        // the change.
        this.listener.onResult(this.settingsHelper.getLocationMode());
    }
}
