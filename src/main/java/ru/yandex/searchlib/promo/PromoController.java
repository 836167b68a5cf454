/*
 * Decides whether the promo may be shown, keeping its count and last show time in the given
 * SharedPreferences so they persist across instances. It does nothing while the package is
 * installed, once the stored count reaches the config maximum, or within the config interval of
 * the last show. Otherwise it asks the launcher, and it records count plus one and the current
 * time only if the launcher reports success.
 */
package ru.yandex.searchlib.promo;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import ru.yandex.searchlib.PromoConfig;
import ru.yandex.searchlib.util.Utils;

/**
 * Lets the promo of the search application be shown while the application is not installed, at
 * most as often as the config allows: its max count, and not within its time of the last show.
 */
public class PromoController {
    private static final String KEY_SHOW_COUNT = "key_promo_show_count";
    private static final String KEY_LAST_SHOW_TIME = "key_promo_last_show_time";

    @NonNull
    private final Context context;
    @NonNull
    private final PromoConfig config;
    @NonNull
    private final SharedPreferences preferences;

    public PromoController(@NonNull final Context context, @NonNull final PromoConfig config,
                           @NonNull final SharedPreferences preferences) {
        this.context = context;
        this.config = config;
        this.preferences = preferences;
    }

    public void launchPromo(@NonNull final PromoLauncher launcher) {
        if (Utils.isPackageInstalled(context, "ru.yandex.searchplugin")) {
            return;
        }
        final int showCount = preferences.getInt(KEY_SHOW_COUNT, 0);
        final long now = System.currentTimeMillis();
        // Example: with max 3 and an interval of 86400000 ms, count 2 and a last show 1000 ms ago
        // returns early. The stored time defaults to 0, so a first show always passes the time
        // test.
        if (showCount >= config.getMaxShowCount()
                || now - preferences.getLong(KEY_LAST_SHOW_TIME, 0L) < config.getLastShowTime()) {
            return;
        }
        if (launcher.launch()) {
            // apply writes asynchronously; a launch that returns false leaves both values
            // untouched.
            preferences.edit().putInt(KEY_SHOW_COUNT, showCount + 1).putLong(KEY_LAST_SHOW_TIME, now).apply();
        }
    }
}
