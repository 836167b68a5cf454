/*
 * Two independent checks: whether a given status and source pair counts as a manual bar install,
 * and whether the device declares a specific system feature. Each check logs its result when
 * logging is enabled.
 */
package ru.yandex.searchlib.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class YPhoneHelper {

    private static final String TAG = "[SL:YPhoneHelper]";

    private static final String FEATURE_YPHONE = "com.yandex.software.yphone";

    public static boolean
    isBarManuallyInstalled(
        @SuppressWarnings("ParameterHidesMemberVariable") int status,
        @SuppressWarnings("ParameterHidesMemberVariable") int source) {
        if (Log.isEnabled()) {
            Log.debug(TAG, "Checking for YandexPhoneBarManualInstall");
        }

        // True only for status 5 together with source 2; every other pair gives false.
        @SuppressWarnings({"BooleanMethodIsAlwaysInverted", "UnnecessaryLocalVariable"})
        final boolean result = isStatusSupported(status)
                && isSourceSupported(source);

        if (Log.isEnabled()) {
            Log.debug(TAG, String.format("Checking for bar manually installed... %s", result));
        }

        return result;
    }

    private static boolean isSourceSupported(final int source) {
        return source == 2;
    }

    private static boolean isStatusSupported(final int status) {
        return status == 5;
    }

    public static boolean hasYPhoneFeature(final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        // The package manager reports whether the device declares this feature name.
        final boolean result = packageManager.hasSystemFeature(FEATURE_YPHONE);
        if (Log.isEnabled()) {
            Log.debug(TAG, String.format("Checking for \"%s\"... %s", FEATURE_YPHONE, result));
        }
        return result;
    }

}
