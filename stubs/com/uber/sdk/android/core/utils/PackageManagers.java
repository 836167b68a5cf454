// Stand-in of the Uber SDK's Android part (not served): PackageManagers.
package com.uber.sdk.android.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageManagers {

    private PackageManagers() {
    }

    public static boolean isPackageAvailable(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
