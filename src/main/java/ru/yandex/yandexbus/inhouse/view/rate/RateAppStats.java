/*
 * Keeps app-rating bookkeeping in the default shared preferences when constructed. It records the
 * first install time and the current version name, and resets the rate-later counter when the
 * version name changes.
 */
package ru.yandex.yandexbus.inhouse.view.rate;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.format.Time;

import ru.yandex.yandexbus.inhouse.BusApplication;

public final class RateAppStats {

    private final SharedPreferences preferences;
    private final String appVersion;

    RateAppStats(final Context context) {
        final Time time = new Time(Time.TIMEZONE_UTC);
        time.setToNow();

        appVersion = getAppVersion(context);

        preferences = BusApplication.Companion.getDefaultPreferences(context);

        SharedPreferences.Editor editor = preferences.edit();

        // The stored value wins when present, so install_time is written with the current UTC time
        // only on the first run.
        long installTime = preferences.getLong("install_time", time
                .toMillis(true));
        editor.putLong("install_time", installTime).apply();

        // Defaulting to the current version means a first run never resets; a stored name that
        // differs from the current one sets rate_later_count back to 0, committed by the apply
        // below.
        if (!appVersion.equals(preferences.getString("app_version", appVersion))) {
            editor.putInt("rate_later_count", 0);
        }
        editor.putString("app_version", appVersion).apply();
    }

    /**
     * Returns the package's versionName, or an empty string when the package manager cannot find
     * the package.
     */
    private static String getAppVersion(final Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return "";
    }
}
