/*
 * Tracks the installed version code in a private preference file so the app can detect a first run
 * or an upgrade. initUpdatePreferences only seeds the stored code. isUpdateApplicationCode returns
 * true and stores the new code when nothing is stored or the installed code is higher. Calling
 * initUpdatePreferences first therefore makes a first run report false.
 */
package ru.yandex.yandexbus.utils.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class UpdateApplicationUtil {
    public static final String TAG = UpdateApplicationUtil.class.getSimpleName();
    private static final String PREFS_VERSION_UPDATED = "prefs_version_updated";
    private static final String IS_VERSION_CODE_UPDATED = "is_version_code_updated";

    public static void initUpdatePreferences(Activity activity) {
        int currentVersionCode = getVersionCode(activity);
        SharedPreferences preferences = getSharedPreferences(activity);
        if (!preferences.contains(IS_VERSION_CODE_UPDATED)) {
            saveVersionCodeToPreferences(preferences, currentVersionCode);
        }
    }

    /**
     * Example: stored 10 and installed 12 store 12 and return true, and the next call returns
     * false; a lower installed code returns false and keeps the stored value.
     */
    public static boolean isUpdateApplicationCode(Activity activity) {
        int currentVersionCode = getVersionCode(activity);
        SharedPreferences preferences = getSharedPreferences(activity);
        if (!preferences.contains(IS_VERSION_CODE_UPDATED)) {
            saveVersionCodeToPreferences(preferences, currentVersionCode);
            return true;
        }
        else {
            int prefVersionCode = preferences.getInt(IS_VERSION_CODE_UPDATED, 0);
            if (currentVersionCode > prefVersionCode) {
                saveVersionCodeToPreferences(preferences, currentVersionCode);
                return true;
            }
        }
        return false;
    }

    private static SharedPreferences getSharedPreferences(Activity activity) {
        return activity.getSharedPreferences(PREFS_VERSION_UPDATED, Context.MODE_PRIVATE);
    }

    /**
     * Falls back to 0 when the package lookup fails.
     */
    private static int getVersionCode(Activity activity) {
        int versionCode = 0;
        try {
            PackageManager manager = activity.getPackageManager();
            PackageInfo info = manager.getPackageInfo(activity.getPackageName(), 0);
            versionCode = info.versionCode;
        }
        catch (PackageManager.NameNotFoundException e) {
            // version code stays 0
        }
        return versionCode;
    }

    private static void saveVersionCodeToPreferences(SharedPreferences preferences, int versionCode) {
        // apply writes in the background, but later reads through these preferences see the new
        // value at once.
        preferences.edit()
                .putInt(IS_VERSION_CODE_UPDATED, versionCode)
                .apply();
    }

}
