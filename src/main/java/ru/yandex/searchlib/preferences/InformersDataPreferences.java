/*
 * Writes informer update-state values into the SharedPreferences store that its owner passes in.
 * Each setter commits one key through apply(), which updates memory at once and writes to disk in
 * the background.
 */
package ru.yandex.searchlib.preferences;

import android.content.SharedPreferences;

public class InformersDataPreferences {

    public final SharedPreferences preferences;

    /**
     * Package-private, so LocalPreferences creates it and hands over its own store; both classes
     * therefore write keys into one file.
     */
    InformersDataPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final void setDataInvalid(boolean dataInvalid) {
        preferences.edit().putBoolean("yandex_bar_data_invalid", dataInvalid).apply();
    }

    public final void setLastUpdate(long lastUpdate) {
        preferences.edit().putLong("yandex_bar_last_update", lastUpdate).apply();
    }

    public final void setUpdateDelayedTime(long time) {
        preferences.edit().putLong("yandex_bar_update_delayed_time", time).apply();
    }

    /**
     * Stores the current wall-clock time as the start of the delay and the delay length under a
     * separate key, in two separate apply() calls. For example, a delay of 60000 at time T stores
     * T and 60000.
     */
    public final void delayUpdate(long delay) {
        setUpdateDelayedTime(System.currentTimeMillis());
        setUpdateDelayedDuration(delay);
    }

    public final void setUpdateDelayedDuration(long delay) {
        preferences.edit().putLong("yandex_bar_update_delayed_duration", delay).apply();
    }
}
