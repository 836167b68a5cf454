package ru.yandex.yandexbus.inhouse.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.yandex.yandexbus.inhouse.BusApplication;

/**
 * Reloads the region settings (their names follow the locale) on every broadcast, without checking the intent's action.
 * onReceive runs on the main thread.
 */
public class LocaleChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BusApplication.getInstance(context).settingsService.regionSettings.loadRegions();
    }
}
