/*
 * Gives callers one named SharedPreferences store for the library, opened in private mode, so
 * every caller shares the same file.
 */
package com.yandex.promolib.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesUtils {

    private PreferencesUtils() {
    }

    private static final String TAG = FileUtils.class.getSimpleName();

    private static final String YPL_PREFERENCES_NAME = "ypl_preferences";

    public static final SharedPreferences getPreferences(Context ctx) {
        return ctx.getSharedPreferences(YPL_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

}
