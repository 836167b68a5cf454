/*
 * Holds shared constants for the search library: its identity, user agent, endpoint URLs,
 * preference key and time limits. It also has one cached runtime check for whether the device can
 * place phone calls.
 */
package ru.yandex.searchlib;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class Config {

    public static final String IDENTITY = "ru.yandex.searchplugin";
    public static final int VERSION = 415;
    public static final String USER_AGENT = "Yandex Search Plugin Android/" + VERSION;
    public static final String INFORMERS_URL = "https://mobile.yandex.net/search/assistant";
    public static final String PREF_EXAMPLES_VERSION = "examples_version";
    public static final boolean DEBUG = false;

    public static final long GPS_TIME_ACCURACY = 10000L; //10s

    /**
     * Stays null until canCall first runs, then keeps the answer for the rest of the process.
     */
    private static Boolean canCallCache = null;

    public static final String MAPS_AUDIO_URL = "https://mobile.maps.yandex.net/searchaudio?&widget_sample=1";

    public static final long MAX_FILL_CACHE_TIME = 5 * 60 * 1000L; //5 min

    /**
     * The context is used only on the first call; later calls return the cached answer without
     * querying the package manager.
     */
    public static boolean canCall(Context context) {
        if (canCallCache == null) {
            // Builds an ACTION_CALL intent with a tel: URI. A non-null result from resolveActivity
            // means some installed activity can handle calls.
            final Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + 123));
            final PackageManager packageManager = context.getPackageManager();

            canCallCache =
                intent.resolveActivity(packageManager) != null;
        }
        return canCallCache;
    }
}
