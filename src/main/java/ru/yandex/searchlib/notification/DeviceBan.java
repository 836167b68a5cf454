/*
 * Decides from the YPhone feature whether the library's bar is banned on this device. isBarBanned
 * gives the same answer as isDeviceBanned. isBanned always allows turning the bar off, and it
 * allows turning it on there only when YPhoneHelper judges the status and source codes to be a
 * manual install.
 */
package ru.yandex.searchlib.notification;

import android.content.Context;

import ru.yandex.searchlib.util.YPhoneHelper;

/**
 * Devices whose system has its own search bar: there the library's bar may only be turned on by
 * the user's own install from the system's settings.
 */
public final class DeviceBan {

    private DeviceBan() {
    }

    public static boolean isDeviceBanned(final Context context) {
        return YPhoneHelper.hasYPhoneFeature(context);
    }

    public static boolean isBarBanned(final Context context) {
        return isDeviceBanned(context);
    }

    /**
     * @return whether the bar state may not become what is asked
     */
    public static boolean isBanned(final Context context, final boolean enabled, final int statusCode,
                                   final int sourceCode) {
        // Example: enabled false gives false on any device, and enabled true on a device without
        // the feature also gives false.
        return enabled && isDeviceBanned(context) && !YPhoneHelper.isBarManuallyInstalled(statusCode, sourceCode);
    }
}
