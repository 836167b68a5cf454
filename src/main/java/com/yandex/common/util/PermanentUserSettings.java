package com.yandex.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility for reading persistent settings stored under the "&lt;package&gt;.SETTINGS" key.
 * The data is read from shared preferences or, before Android M (API 23), from
 * {@link android.provider.Settings.System}. Data found in system settings is copied
 * to shared preferences.
 */
public class PermanentUserSettings {

    private static final Logger logger = Logger.create("PermanentUserSettings");
    private static Handler handler;
    private static Context context;
    private static String settingsKey;
    private static SharedPreferences prefs;
    private static Map<String, String> settingsMap;
    private static boolean initialized = false;

    /**
     * Each call replaces all static state and reparses the settings once. The Handler is bound to
     * the calling thread's looper.
     */
    public synchronized static void init(@NonNull Context context, @Nullable String sharedPrefsKey) {
        PermanentUserSettings.context = context;
        handler = new Handler();
        // A null key means nothing is cached in or read from shared preferences.
        prefs = sharedPrefsKey != null ? context.getSharedPreferences(sharedPrefsKey, Context.MODE_PRIVATE) : null;
        settingsKey = buildSettingsKey();

        String settingsData = readSettingsData();
        settingsMap = parseSettings(settingsData);
    }

    private static String buildSettingsKey() {
        final StringBuilder key = new StringBuilder();
        key.append(context.getPackageName()).append(".");
        key.append("SETTINGS");
        return key.toString();
    }

    /**
     * Shared preferences win; system settings are consulted only below API 23. A value found there
     * is copied into preferences so later reads skip it. The result is never null: it is empty
     * when nothing is found or reading is denied.
     */
    private static String readSettingsData() {
        String res = null;

        if (prefs != null) {
            res = prefs.getString(settingsKey, null);
            if (res != null) {
                return res;
            }
        }

        if (isPreMarshmallow()) {
            try {
                res = Settings.System.getString(context.getContentResolver(), settingsKey);
            } catch (SecurityException e) {
                logger.error("Cannot read persistent settings");
            }
        }
        if (res == null) {
            res = "";
        } else {
            if (prefs != null) {
                prefs.edit().putString(settingsKey, res).apply();
            }
        }

        return res;
    }

    private static boolean isPreMarshmallow() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    /**
     * Expects "k=v&k2=v2". For example "a=1&b=" gives {a=1, b=""}, and "a=b=c" keeps only "b" for
     * key a. A pair without '=', such as the empty pair in "a=1&&b=2", logs an error and gives an
     * empty map.
     */
    private static Map<String, String> parseSettings(String settingsData) {
        Map<String, String> result = new HashMap<>();
        if (!android.text.TextUtils.isEmpty(settingsData)) {
            String[] pairs = settingsData.split("&");
            String[] tuple;
            for (String pair : pairs) {
                if (!pair.contains("=")) {
                    logger.error("Can't parse data string");
                    return new HashMap<>();
                }
                tuple = pair.split("=");
                result.put(tuple[0], tuple.length > 1 ? tuple[1] : "");
            }
        }
        return result;
    }
}
