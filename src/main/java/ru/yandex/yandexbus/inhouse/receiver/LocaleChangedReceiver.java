package ru.yandex.yandexbus.inhouse.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;

/**
 * Forwards every broadcast it receives to SettingsManager without checking the intent's action.
 * onReceive runs on the main thread.
 */
public class LocaleChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SettingsManager.onLocaleChanged();
    }
}
