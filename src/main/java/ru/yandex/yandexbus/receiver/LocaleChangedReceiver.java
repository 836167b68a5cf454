/*
 * Clears the stored cities through SettingsManager on every broadcast it receives, without looking
 * at the intent.
 */
package ru.yandex.yandexbus.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.yandex.yandexbus.utils.util.SettingsManager;

public class LocaleChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SettingsManager.clearCities();
    }

}
