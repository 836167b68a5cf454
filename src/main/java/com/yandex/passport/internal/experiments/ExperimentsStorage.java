/*
 * Reads flag values set on the device from a private preferences file that is separate from the
 * backend values, so each file can change without touching the other.
 */
package com.yandex.passport.internal.experiments;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values set on the device for experiment flags; they take precedence over the backend's.
 */
public class ExperimentsStorage {
    private static final String PREFERENCES = "passport_experiments_overrides";

    private final SharedPreferences preferences;

    public ExperimentsStorage(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Null when no value is set for the flag on the device.
     */
    public String getOverride(String name) {
        // The flag name is the preference key itself, the same names that ExperimentsFlags passes
        // in.
        return preferences.getString(name, null);
    }
}
