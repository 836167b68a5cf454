/*
 * Reads experiment flags from a private preferences file, where each flag name is a key holding a
 * string value that ExperimentsFlags later interprets.
 */
package com.yandex.passport.internal.experiments;

import android.content.Context;
import android.content.SharedPreferences;

import com.yandex.passport.internal.DefaultHelper;

/**
 * The experiment flags that the backend gave this device, kept in the passport's preferences.
 */
public class Experiments {
    private static final String PREFERENCES = "passport_experiments";

    private final SharedPreferences preferences;
    private final DefaultHelper clock;

    public Experiments(Context context, DefaultHelper clock) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        this.clock = clock;
    }

    /**
     * Null when the backend gave no value for the flag.
     */
    public String getFlag(String name) {
        // The flag name is used directly as the preference key, with no prefix.
        return preferences.getString(name, null);
    }
}
