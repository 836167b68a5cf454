// Stand-in of AppMetrica (analytics service): the startup identifiers are a uuid and a device id
// made on this device and kept in its preferences for the next start.
package com.yandex.metrica;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class YandexMetricaInternal {

    private static final String PREFERENCES = "com.yandex.metrica.identifiers";
    private static final String UUID_KEY = "yandex_mobile_metrica_uuid";
    private static final String DEVICE_ID_KEY = "yandex_mobile_metrica_device_id";

    private YandexMetricaInternal() {
    }

    public static void initialize(Context context) {
        identifiers(context);
    }

    public static void initialize(Context context, YandexMetricaInternalConfig config) {
        Log.i("AppMetrica", "initialized for " + config.apiKey + ", build " + config.appBuildNumber);
        identifiers(context);
    }

    public static String getUuId(Context context) {
        return identifiers(context).get(UUID_KEY);
    }

    public static String getUuid(Context context) {
        return getUuId(context);
    }

    public static String getDeviceId(Context context) {
        return identifiers(context).get(DEVICE_ID_KEY);
    }

    /** Answers on the main thread, as the service does once its startup request is done. */
    public static void requestStartupIdentifiers(Context context, IIdentifierCallback callback) {
        Map<String, String> identifiers = identifiers(context);
        // Always answers with onReceive and never with onRequestError, because the identifiers
        // come from the preferences, whereas the service's startup request can fail.
        new Handler(Looper.getMainLooper()).post(() -> callback.onReceive(identifiers));
    }

    public static IReporterInternal getReporter(Context context, String apiKey) {
        return new LogReporter(apiKey);
    }

    private static synchronized Map<String, String> identifiers(Context context) {
        SharedPreferences preferences = context.getApplicationContext()
                .getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        if (!preferences.contains(UUID_KEY)) {
            preferences.edit()
                    .putString(UUID_KEY, UUID.randomUUID().toString().replace("-", ""))
                    .putString(DEVICE_ID_KEY, UUID.randomUUID().toString().replace("-", ""))
                    .apply();
        }
        Map<String, String> identifiers = new HashMap<>();
        identifiers.put(UUID_KEY, preferences.getString(UUID_KEY, null));
        identifiers.put(DEVICE_ID_KEY, preferences.getString(DEVICE_ID_KEY, null));
        return identifiers;
    }
}
