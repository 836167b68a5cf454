/*
 * Persists rate-prompt state in the application's SharedPreferences: install time, app version,
 * the rated and rate-later flags with their times and counts, and a usage event counter. The
 * static initializer runs on first use of the class, records the install time once and resets the
 * rate-later count when the app version changes. RateApp reads these values to decide whether to
 * show the prompt, while onRated, onRateLater and onEvent write them and report metrics.
 */
package ru.yandex.yandexbus.view.rate;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.format.Time;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.yandexbus.BusApplication;
import ru.yandex.yandexbus.utils.yandex.LoggingMetricaWrapper;

public final class RateAppStats {

    private static SharedPreferences preferences;

    static {
        preferences = BusApplication.getSharedPreferences();
        saveInstallTime();
        saveAppVersion();
    }

    private static void saveInstallTime() {
        final String key = "install_time";
        final Time install = new Time("UTC"); // always remember about UTC!
        install.setToNow();
        final SharedPreferences.Editor editor = preferences.edit();
        // Passing the current time as the default rewrites any stored value unchanged, so only the
        // first run records a new time.
        editor.putLong(key, preferences.getLong(key, install.toMillis(true)));
        editor.commit();
    }

    private static void saveAppVersion() {
        String versionName = "";
        try {
            PackageInfo pInfo = BusApplication.getContext().getPackageManager().getPackageInfo(BusApplication.getContext().getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        final String key = "app_version";
        final SharedPreferences.Editor editor = preferences.edit();
        // On first run the default equals the current version, so no reset happens. After an
        // update the stored name differs and the count restarts at zero, letting RateApp ask
        // again.
        if (!versionName.equals(preferences.getString(key, versionName))) {
            editor.putInt("rate_later_count", 0);
        }
        editor.putString(key, versionName);
        editor.commit();
    }

    public static Time getInstallTime() {
        final Time installTime = new Time();
        installTime.set(preferences.getLong("install_time", 0));
        return installTime;
    }

    public static void onRated(int rating) {
        final SharedPreferences.Editor editor = preferences.edit();
        // Clearing rate_later and setting rated makes RateApp stop showing the alert for good.
        editor.putBoolean("rate_later", false);
        editor.putBoolean("rated", true);
        editor.putInt("rated_rating", rating);
        final Time ratedWhen = new Time("UTC");
        ratedWhen.setToNow();
        editor.putLong("rated_when", ratedWhen.toMillis(true));

        String versionName = "";
        try {
            PackageInfo pInfo = BusApplication.getContext().getPackageManager().getPackageInfo(BusApplication.getContext().getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        editor.putString("rated_app_version", versionName);
        editor.commit();

        final Map<String, Object> eventParams = new HashMap<>();
        eventParams.put("reason", "rate");
        eventParams.put("ratings", rating);
        LoggingMetricaWrapper.reportEvent("application.close-rate-me-alert", eventParams);
    }

    public static boolean isRated() {
        return preferences.getBoolean("rated", false);
    }

    public static void onRateLater(boolean isBackPressed) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("rated", false);
        editor.putBoolean("rate_later", true);
        final Time rateLaterWhen = new Time("UTC");
        rateLaterWhen.setToNow();
        editor.putLong("rate_later_when", rateLaterWhen.toMillis(true));
        // Each later choice adds one, and RateApp stops asking at three until a version change
        // resets the count.
        editor.putInt("rate_later_count", getRateLaterCount() + 1);
        editor.commit();

        final Map<String, Object> eventParams = new HashMap<>();
        eventParams.put("reason", "later");
        LoggingMetricaWrapper.reportEvent("application.close-rate-me-alert", eventParams);
    }

    public static boolean isRateLater() {
        return preferences.getBoolean("rate_later", false);
    }

    public static Time getRateLaterTime() {
        final Time rateLaterTime = new Time();
        rateLaterTime.set(preferences.getLong("rate_later_when", 0));
        return rateLaterTime;
    }

    public static int getRateLaterCount() {
        return preferences.getInt("rate_later_count", 0);
    }

    /**
     * eventName is not used, and every call counts toward the more-than-five-events condition in
     * RateApp.
     */
    public static void onEvent(final String eventName) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("event_count", getEventCount() + 1);
        editor.commit();
    }

    public static long getEventCount() {
        return preferences.getLong("event_count", 0);
    }
}
