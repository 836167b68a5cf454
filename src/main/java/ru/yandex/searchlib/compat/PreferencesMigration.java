/*
 * Checks one stored bar state and, when it matches, records a splash time of now through the
 * caller's editor.
 */
package ru.yandex.searchlib.compat;

import androidx.annotation.NonNull;

import ru.yandex.searchlib.notification.NotificationPreferences;

/**
 * Brings the bar's state that an earlier version of the library left to the current rules: a bar
 * that the user turned off before the library kept splash times counts as offered now, so that it
 * is not offered again before its timeout.
 */
public class PreferencesMigration {
    private static final int STATUS_CODE_OFF = 6;

    @NonNull
    private final NotificationPreferences preferences;

    public PreferencesMigration(@NonNull final NotificationPreferences preferences) {
        this.preferences = preferences;
    }

    public void migrate(@NonNull final NotificationPreferences.Editor editor) {
        // Both must hold: a splash time of Long.MAX_VALUE together with the status
        // STATUS_CODE_OFF; any other pair is left untouched.
        if (preferences.getSplashScreenTime(1) == Long.MAX_VALUE
                && preferences.getStatusCode(1) == STATUS_CODE_OFF) {
            // Only written to the given editor; this class never saves it.
            editor.setSplashScreenTimeNow(1);
        }
    }
}
