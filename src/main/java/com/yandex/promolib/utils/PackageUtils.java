package com.yandex.promolib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.yandex.promolib.campaign.Restriction;

public final class PackageUtils {

    private PackageUtils() {
    }

    /**
     * True when the restriction's application is installed in a version within its bounds (a
     * bound of -1 or below is open).
     */
    public static boolean isAppInstalled(final Context context, final Restriction restriction) {
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(restriction.getAppInstalled(), 0);
            return (restriction.getMinVersion() < 0 || info.versionCode >= restriction.getMinVersion())
                    && (restriction.getMaxVersion() < 0 || info.versionCode <= restriction.getMaxVersion());
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
