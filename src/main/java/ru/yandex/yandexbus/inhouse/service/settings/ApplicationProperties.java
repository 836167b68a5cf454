/*
 * Gives access to the app's default SharedPreferences and to version data: the installed package's
 * version code from PackageManager, and an integer version name read from preferences.
 */
package ru.yandex.yandexbus.inhouse.service.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.annimon.stream.Optional;

import ru.yandex.yandexbus.inhouse.BusApplication;

import timber.log.Timber;

public class ApplicationProperties {

    private final Context context;
    public final SharedPreferences preferences;

    public ApplicationProperties(Context context) {
        this.context = context;
        preferences = BusApplication.Companion.getDefaultPreferences(context);
    }

    /**
     * Returns empty, after logging, when the package manager cannot find this app's own package.
     */
    public final Optional<Long> getVersionCode() {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // The int versionCode is widened to long.
            long versionCode = packageInfo.versionCode;
            return Optional.of(versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "Error getting app version");
            return Optional.empty();
        }
    }

    public final int getVersionNameInt() {
        // Returns 0 when the key has never been written.
        return preferences.getInt("ybus.version_name_int", 0);
    }

}
